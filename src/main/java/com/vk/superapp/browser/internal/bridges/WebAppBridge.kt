/*
 * Contract a web app bridge offers for background-work checks and for reporting success or failure
 * of JS API methods, with request ids that default to null.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal interface WebAppBridge {

    fun checkForBackgroundWork(method: JsApiMethodType, strict: Boolean = true): Boolean

    fun checkForBackgroundWork(
        createError: ErrorCreator,
        strict: Boolean = true
    ): Boolean

    fun sendEventSuccess(
        method: JsApiMethodType,
        data: JSONObject,
        requestId: String? = null
    )

    /**
     * additions is a single optional key-value pair, not a map; customDescription defaults to
     * null.
     */
    fun sendEventFailed(
        method: JsApiMethodType,
        error: VkAppsErrors.Client,
        customDescription: String? = null,
        additions: Pair<String, Any>? = null,
        requestId: String? = null
    )
}
