/*
 * Resolves an id for registration funnels through a replaceable bridge.
 */
package com.vk.registration.funnels

import android.content.Context
import com.vk.api.sdk.VK
import kotlin.Lazy

interface RegistrationFunnelsBridge {

    fun resolveId(context: Context): Int?
}

lateinit var registrationFunnelsBridgeProvider: Lazy<RegistrationFunnelsBridge>

private val DEFAULT_IMPL = object : RegistrationFunnelsBridge {
    override fun resolveId(context: Context): Int {
        return VK.n(context)
    }
}

/**
 * Until registrationFunnelsBridgeProvider is assigned, DEFAULT_IMPL is used, which calls VK.n.
 */
val bridge: RegistrationFunnelsBridge
    get() = if (::registrationFunnelsBridgeProvider.isInitialized) registrationFunnelsBridgeProvider.value else DEFAULT_IMPL
