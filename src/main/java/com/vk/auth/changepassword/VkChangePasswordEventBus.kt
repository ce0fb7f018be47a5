/*
 * Module-wide RxBus accepting any event type, created once when the file loads.
 */
package com.vk.auth.changepassword

import com.vk.rx.RxBus

internal val bus = RxBus<Any>()
