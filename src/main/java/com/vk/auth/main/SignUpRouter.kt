/*
 * Declares the navigation calls the sign-up flow uses to move between screens, in addition to
 * those inherited from AuthRouter. It also maps each data screen to the SignUpField values that
 * screen collects.
 */
package com.vk.auth.main

import androidx.fragment.app.Fragment
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.screendata.EnterProfileScreenData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.core.api.models.SignUpField

interface SignUpRouter : AuthRouter {

    /**
     * Each constant names the SignUpField values tied to its screen. PHONE has none. NAME's set
     * matches the five fields that SignUpDataHolder.fillFromProfile adds to requiredFields, and
     * PASSWORD matches enterPassword.
     */
    enum class DataScreen(fields: Set<SignUpField>) {
        PHONE(emptySet()),
        NAME(
            setOf(
                SignUpField.NAME,
                SignUpField.FIRST_LAST_NAME,
                SignUpField.AVATAR,
                SignUpField.GENDER,
                SignUpField.BIRTHDAY
            )
        ),
        PASSWORD(setOf(SignUpField.PASSWORD));

        /**
         * Typed as Collection, so callers get read access without Set-specific operations.
         */
        val fields: Collection<SignUpField> = fields

        companion object
    }

    fun openAdditionalSignUp(isAdditionalSignUp: Boolean)
    fun openAskPassword(askPassword: Boolean, sid: String): Boolean
    fun openValidatePhone(validatePhoneData: VkValidatePhoneRouterInfo)
    fun openSatEntry(satToken: String?)
    /**
     * Every parameter defaults to null, so callers may open the phone screen with no prefill,
     * session or meta info.
     */
    fun openEnterPhone(
        sid: String? = null,
        preFillCountry: Country? = null,
        preFillPhoneWithoutCode: String? = null,
        authMetaInfo: VkAuthMetaInfo? = null
    )

    fun openEnterProfile(screenData: EnterProfileScreenData)

    fun openExistingProfile(data: VkExistingProfileScreenData)

    fun openFragmentForResult(
        fragment: Fragment,
        requestCode: Int,
        enableDelete: Boolean
    )

    fun openLibverify(data: LibverifyScreenData)
    fun openSignUpProfile(authProfileInfo: VkAuthProfileInfo, phone: String, restrictedSubject: String)
    fun openVerification(verificationScreenData: VerificationScreenData)
    fun openVerificationRetry(verificationScreenData: VerificationScreenData)
    fun finishSignUp()
}
