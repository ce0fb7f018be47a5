/*
 * Parses a validate-login JSON reply into a required result step plus sid, phone and email
 * strings.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthValidateLoginResponse(
        val result: ValidateResult,
        val sid: String?,
        val phone: String?,
        val email: String?
) {
    enum class ValidateResult(val value: String) {
        NEED_PASSWORD("need_password"),
        NEED_PHONE_CONFIRM("need_phone_confirm"),
        NEED_EMAIL_CONFIRM("need_email_confirm");
    }

    companion object {
        fun fromJson(json: JSONObject): VkAuthValidateLoginResponse {
            val resultString = json.getString("result")
            // first throws NoSuchElementException when no entry's value equals the result string;
            // getString above throws if result is absent.
            val result = ValidateResult.values().first { it.value == resultString }
            // optString gives an empty string, not null, for any missing key.
            val sid = json.optString("sid")
            val phone = json.optString("phone")
            val email = json.optString("email")
            return VkAuthValidateLoginResponse(result, sid, phone, email)
        }
    }
}
