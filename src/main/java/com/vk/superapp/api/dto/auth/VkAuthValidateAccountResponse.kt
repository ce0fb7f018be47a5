/*
 * Parses a validate-account JSON reply into phone and email flags, a flow step and a sid. fromJson
 * turns the flow_name string into an enum entry through fromFlowName, which rejects names it does
 * not know.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthValidateAccountResponse(
        val isPhone: Boolean,
        val isEmail: Boolean,
        val flow: ValidateAccountFlow,
        val sid: String?
) {

    enum class ValidateAccountFlow(val value: String) {
        NEED_PASSWORD_AND_VALIDATION("need_password_and_validation"),
        NEED_VALIDATION("need_validation"),
        NEED_PASSWORD("need_password"),
        NEED_REGISTRATION("need_registration");

        companion object {
            fun fromFlowName(flowName: String): ValidateAccountFlow {
                // Matches on the wire string, not the enum name; for example "need_validation"
                // yields NEED_VALIDATION.
                ValidateAccountFlow.values().find { flowName == it.value }?.let { return it }
                // Reached for any unmatched name, so fromJson passes this exception on to its
                // caller.
                throw IllegalArgumentException("Unknown value for flow_name field")
            }
        }
    }

    companion object {
        /**
         * A missing is_phone or is_email reads as false, a missing sid as an empty string, and a
         * missing flow_name makes getString throw JSONException.
         */
        fun fromJson(json: JSONObject): VkAuthValidateAccountResponse {
            return VkAuthValidateAccountResponse(
                    isPhone = json.optBoolean("is_phone"),
                    isEmail = json.optBoolean("is_email"),
                    flow = ValidateAccountFlow.fromFlowName(json.getString("flow_name")),
                    sid = json.optString("sid")
            )
        }
    }
}
