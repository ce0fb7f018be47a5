/*
 * Builds the screen data for code verification of a phone or a login from a validatePhone result,
 * then opens it through SignUpRouter. routeToPhoneVerification puts a libverify variant and a
 * plain phone variant into one VkValidatePhoneRouterInfo. Both variants carry the same phone, sid
 * and login-option flags. routeToLoginVerification opens the retry screen for a login instead.
 */
package com.vk.auth.init.login

import android.content.Context
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.main.AuthModel
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class ValidatePhoneRouter(
    private val context: Context,
    signUpModel: AuthModel,
    private val signUpRouter: SignUpRouter
) {

    private val authModel: AuthModel = signUpModel

    fun routeToPhoneVerification(
        phone: String,
        result: VkAuthValidatePhoneResult,
        availableLoginByPassword: Boolean
    ) {
        // Email and SMS login are always offered; only password login depends on the caller's
        // argument.
        val libverifyScreenData = LibverifyScreenData.create(
            context = context,
            phone = phone,
            result = result,
            availableLoginByEmail = true,
            availableLoginBySms = true,
            availableLoginByPassword = availableLoginByPassword
        )
        // phone keeps the number as passed in, and maskedPhone holds the form produced by
        // formatPhone.
        val phoneScreenData = VerificationScreenData.Phone(
            phone = phone,
            maskedPhone = VkPhoneFormatUtils.formatPhone(
                context = context,
                phone = phone,
                mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
            ),
            sid = result.sid,
            extendedSignUpData = result.codeLength,
            validateResult = result,
            availableLoginByEmail = true,
            availableLoginBySms = true,
            availableLoginByPassword = availableLoginByPassword
        )
        val singUpScreenData = VkValidatePhoneRouterInfo(
            isSuperAppIncluded = false,
            phone = phoneScreenData,
            sid = result.sid,
            libverifyScreenData = libverifyScreenData,
            authMetaInfo = VkAuthMetaInfo(
                silentAuthSource = SilentAuthSource.BY_PHONE
            )
        )
        signUpRouter.openValidatePhone(singUpScreenData)
    }

    fun routeToLoginVerification(login: String, result: VkAuthValidatePhoneResult) {
        val loginData = VerificationScreenData.Login(
            login = login,
            maskedLogin = VkPhoneFormatUtils.toMiddleDotMask(result.maskedPhone) ?: login,
            sid = result.sid,
            availableLoginByEmail = true,
            availableLoginBySms = true,
            extendedSignUpData = result.codeLength
        )
        signUpRouter.openVerificationRetry(loginData)
    }

}
