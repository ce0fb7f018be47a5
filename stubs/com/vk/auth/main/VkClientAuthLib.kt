// Stand-in for com.vk.auth.main.VkClientAuthLib of VK SuperApp Kit (VK Connect), which no
// registry serves. Only the members the app calls. No sign-in happens here, so the callbacks
// are only kept, never answered with an AuthResult (not signed in).
package com.vk.auth.main

import java.util.concurrent.CopyOnWriteArrayList

object VkClientAuthLib {
    private val authCallbacks = CopyOnWriteArrayList<VkClientAuthCallback>()

    @JvmStatic
    fun addAuthCallback(callback: VkClientAuthCallback) {
        authCallbacks.addIfAbsent(callback)
    }

    @JvmStatic
    fun removeAuthCallback(callback: VkClientAuthCallback) {
        authCallbacks.remove(callback)
    }
}
