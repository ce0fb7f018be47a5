/*
 * A request whose result is always true: a ignores the response JSON it is given.
 */
package com.vk.superapp.api.internal

import org.json.JSONObject

open class WebApiBiRequest(method: String) : WebApiRequest<Boolean>(method) {

    override fun a(responseJson: JSONObject): Boolean {
        return true
    }
}
