/*
 * Models how a closing mini-app screen ends: a logout, an auth result, or a status read from JSON.
 */
package com.vk.superapp.browser.internal.delegates.data

import com.vk.auth.api.models.AuthResult
import org.json.JSONObject

internal sealed class VkUiCloseData {
    internal class Logout(val showLoginPassword: Boolean) : VkUiCloseData()

    internal class Auth(val authResult: AuthResult) : VkUiCloseData()

    internal class Status(jsonData: JSONObject) : VkUiCloseData() {
        val text: String
        val status: String

        private val payload: String?

        private val requestId: String

        companion object {
            fun createEmpty(): Status = Status(JSONObject())
        }

        /**
         * Absent keys read as empty strings, so createEmpty yields empty fields; payload stays
         * null unless "payload" is a JSON object, in which case it holds that object's serialised
         * text.
         */
        init {
            text = jsonData.optString("text")
            status = jsonData.optString("status")
            payload = jsonData.optJSONObject("payload")?.toString()
            requestId = jsonData.optString("request_id")
        }
    }
}
