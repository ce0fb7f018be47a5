/*
 * Declares the result and error callback for the auth delegates, with a companion `dummy` that
 * ignores both.
 */
package com.vk.auth.delegates

import com.vk.auth.api.models.AuthResult

interface VkAuthDelegateCallback {
    fun onAuthResult(authResult: AuthResult)
    fun onError(throwable: Throwable? = null)

    companion object {

        // No-op default used when a caller wants no notifications.
        val dummy = object : VkAuthDelegateCallback {
            override fun onAuthResult(authResult: AuthResult) = Unit

            override fun onError(throwable: Throwable?) = Unit
        }
    }
}
