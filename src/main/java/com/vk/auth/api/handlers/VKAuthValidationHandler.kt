/*
 * Intercepts API execution errors. In one narrow case it applies a result from
 * VkExtendTokenManager to both VkClientAuthLib and the API manager and returns normally; otherwise
 * it rethrows the error.
 */
package com.vk.auth.api.handlers

import android.content.Context
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKDefaultValidationHandler
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkExtendTokenManager
import com.vk.superapp.bridges.e

class VKAuthValidationHandler(context: Context) : VKDefaultValidationHandler(context) {

    @Throws(VKApiExecutionException::class)
    override fun d(ex: VKApiExecutionException, apiManager: VKApiManager) {
        if (ex.x()) {
            val validationUrl = ex.j()
            if (validationUrl.isNotEmpty()) {
                // A null from ex.a() is replaced by the value obtained from the manager.
                val userId = ex.a() ?: apiManager.n().i()
                VkExtendTokenManager
                    .g(g(), userId, validationUrl)
                    ?.let { result ->
                        if (e().a()) {
                            VkClientAuthLib.c0(result.a(), null, result.c(), result.b())
                            apiManager.t(result.a(), null, result.c(), result.b())
                            return
                        }
                    }
            }
        }

        // Reached when the check fails, the URL is empty, no result is returned, or e().a() is
        // false, so the caller receives the original exception.
        throw ex
    }

}
