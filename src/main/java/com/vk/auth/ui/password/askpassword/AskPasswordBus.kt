/*
 * Declares one module-wide RxBus that carries AskPasswordEvent values.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.rx.RxBus

internal val bus = RxBus<AskPasswordEvent>()
