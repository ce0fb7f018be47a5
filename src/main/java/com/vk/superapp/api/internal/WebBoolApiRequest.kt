package com.vk.superapp.api.internal

import org.json.JSONObject

/**
 * Treats any successful response as [Boolean] true.
 */
open class WebBoolApiRequest(method: String) : WebApiRequest<Boolean>(method) {

    /**
     * Fields of responseJson are never read.
     */
    override fun a(responseJson: JSONObject): Boolean {
        return true
    }
}
