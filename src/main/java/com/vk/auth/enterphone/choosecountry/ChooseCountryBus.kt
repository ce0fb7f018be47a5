/*
 * Holds one shared RxBus instance that carries Country values.
 */
package com.vk.auth.enterphone.choosecountry

import com.vk.rx.RxBus

val countryBus: RxBus<Country> = RxBus()
