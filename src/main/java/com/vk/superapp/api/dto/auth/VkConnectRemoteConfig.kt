/*
 * Holds remote auth configuration parsed from JSON: a required external auth URL template and an
 * optional private education auth URL. Equality, hashing and toString cover both fields, and the
 * nullable one is compared and hashed with null taken into account.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkConnectRemoteConfig(
        val externalAuthUrlTemplate: String,
        private val eduAuthUrl: String?
) {

    companion object {
        /**
         * user_visible_auth is required and makes getString throw JSONException when missing;
         * edu_auth_url falls back to an empty string.
         */
        fun fromJson(json: JSONObject): VkConnectRemoteConfig {
            return VkConnectRemoteConfig(
                    externalAuthUrlTemplate = json.getString("user_visible_auth"),
                    eduAuthUrl = json.optString("edu_auth_url")
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkConnectRemoteConfig) return false

        if (externalAuthUrlTemplate != other.externalAuthUrlTemplate) return false
        if (eduAuthUrl != other.eduAuthUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = externalAuthUrlTemplate.hashCode()
        // A null eduAuthUrl adds 0, so the result is then just the template's hash times 31.
        result = 31 * result + (eduAuthUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VkConnectRemoteConfig(" +
                "externalAuthUrlTemplate=$externalAuthUrlTemplate, " +
                "eduAuthUrl=$eduAuthUrl" +
                ")"
    }
}
