/*
 * Parses the server's reply to an auth confirmation step into a sid, profile, password-screen
 * mode, sign-up fields and parameters, a hash and the next step. fromJson decodes hide_password
 * through PasswordScreen.fromCode and next_step through NextStep.fromValue. The raw password mode
 * stays private and is read only through isPasswordShown and isPasswordSkipped, so HIDE reads
 * false for both. equals, hashCode and toString cover all ten constructor values.
 */
package com.vk.superapp.api.dto.auth

import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.core.api.models.SignUpParams
import org.json.JSONObject

class VkAuthConfirmResponse(
        val sid: String,
        val profile: VkAuthProfileInfo?,
        private val passwordScreenLogic: PasswordScreen,
        val signUpFields: List<SignUpField>,
        val restrictedSubject: String,
        val hash: String?,
        val signUpParams: SignUpParams,
        val canSkipPassword: Boolean,
        private val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        val nextStep: NextStep?
) {
    companion object {
        fun fromJson(json: JSONObject, sidFallback: String?): VkAuthConfirmResponse = with(json) {
            // The sid in the response wins, and sidFallback is used only when the key is absent.
            val sid = optString("sid", sidFallback)
            val profile = optJSONObject("profile")?.let { profile -> VkAuthProfileInfo.fromJson(profile) }
            // A missing hide_password defaults to 0 and so to SHOW. Any code outside 0..2 makes
            // fromCode throw, failing the whole parse.
            val passwordScreen = PasswordScreen.fromCode(optInt("hide_password", 0))
            val signUpFieldsJsonArray = optJSONArray("signup_fields")
            // optString without a fallback gives an empty string for a missing key, so
            // restrictedSubject is empty rather than null. next_step likewise passes an empty
            // string to fromValue, which matches no value and returns null.
            val restrictedSubject = optString("signup_restricted_subject")
            val signUpParams = SignUpParams.fromJson(optJSONObject("signup_params"))
            val canSkipPassword = optBoolean("can_skip_password")
            val signUpIncompleteFieldsModel = SignUpIncompleteFieldsModel.fromJson(optJSONObject("extend_fields_values"))
            val nextStep = NextStep.fromValue(optString("next_step"))
            // orEmpty turns a null result from fromJsonArray into an empty list, so signUpFields
            // is never null. hash is the one string read with a null fallback, so it stays null
            // when absent.
            return VkAuthConfirmResponse(sid, profile, passwordScreen, SignUpField.fromJsonArray(signUpFieldsJsonArray).orEmpty(), restrictedSubject, optString("hash", null), signUpParams, canSkipPassword, signUpIncompleteFieldsModel, nextStep)
        }
    }

    val isPasswordShown: Boolean
        get() = passwordScreenLogic == PasswordScreen.SHOW
    val isPasswordSkipped: Boolean
        get() = passwordScreenLogic == PasswordScreen.SKIP

    /**
     * Код возвращается из ответа бэка в поле hide_password
     */
    enum class PasswordScreen(val code: Int) {
        SHOW(0),
        HIDE(1),
        SKIP(2);

        companion object {
            /**
             * Linear scan over the three constants. For example, code 2 returns SKIP, while code 3
             * or -1 throws IllegalArgumentException.
             */
            fun fromCode(code: Int): PasswordScreen {
                for (type in values()) {
                    if (code == type.code) return type
                }
                throw IllegalArgumentException("Unknown value for hide_password field")
            }
        }
    }

    enum class NextStep(val value: String) {
        AUTH("auth"),
        REGISTRATION("registration"),
        SHOW_WITH_PASSWORD("show_with_password"),
        SHOW_WITHOUT_PASSWORD("show_without_password");

        companion object {
            fun fromValue(step: String): NextStep? {
                // This is an exact, case-sensitive match: "auth" gives AUTH, but "Auth" or an
                // empty string gives null, so callers must handle a missing step.
                return values().firstOrNull { step == it.value }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkAuthConfirmResponse) return false

        if (sid != other.sid) return false
        if (profile != other.profile) return false
        if (passwordScreenLogic != other.passwordScreenLogic) return false
        if (signUpFields != other.signUpFields) return false
        if (restrictedSubject != other.restrictedSubject) return false
        if (hash != other.hash) return false
        if (signUpParams != other.signUpParams) return false
        if (canSkipPassword != other.canSkipPassword) return false
        if (signUpIncompleteFieldsModel != other.signUpIncompleteFieldsModel) return false
        if (nextStep != other.nextStep) return false

        return true
    }

    /**
     * Nullable fields contribute 0 when null, and the Boolean contributes 1 or 0. This keeps the
     * hash consistent with equals, field by field and in the same order.
     */
    override fun hashCode(): Int {
        var result = sid.hashCode()
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + passwordScreenLogic.hashCode()
        result = 31 * result + signUpFields.hashCode()
        result = 31 * result + restrictedSubject.hashCode()
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + signUpParams.hashCode()
        result = 31 * result + (if (canSkipPassword) 1 else 0)
        result = 31 * result + (signUpIncompleteFieldsModel?.hashCode() ?: 0)
        result = 31 * result + (nextStep?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VkAuthConfirmResponse(sid=$sid, profile=$profile, passwordScreenLogic=$passwordScreenLogic," +
                " signUpFields=$signUpFields, restrictedSubject=$restrictedSubject, hash=$hash," +
                " signUpParams=$signUpParams, canSkipPassword=$canSkipPassword," +
                " signUpIncompleteFieldsModel=$signUpIncompleteFieldsModel, nextStep=$nextStep)"
    }


}
