/*
 * Shows the SMS code check screen. The fragment builds a SmsCheckPresenter from the base
 * fragment's initial code state, validation sid and presenter info, then attaches itself as the
 * presenter's view. Passing startActivityForResult as the starter lets the presenter open the SMS
 * consent screen so that its result comes back through this fragment. The companion object builds
 * the argument Bundle for each flow: auth, passwordless auth, sign-up and validation. Each builder
 * wraps its flow data in the matching CheckPresenterInfo variant and calls
 * BaseCheckFragment.createArgs.
 */
package com.vk.auth.verification.sms

import android.os.Bundle
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState
import com.vk.superapp.api.states.VkAuthState

class SmsCheckFragment : BaseCheckFragment<SmsCheckContract.SmsCheckPresenter>(), SmsCheckContract.SmsCheckView {

    override fun createPresenter(savedInstanceState: Bundle?): SmsCheckContract.SmsCheckPresenter {
        return SmsCheckPresenter(initialCodeState, savedInstanceState, validationSid, presenterInfo, ::startActivityForResult)
    }

    override fun attachPresenterView() {
        presenter.attachView(this)
    }

    companion object {
        /**
         * codeLength goes into CheckPresenterInfo.Auth, where the presenter later overwrites it
         * when a resend reports a new code length.
         */
        fun createAuthArgs(
            phoneMask: String,
            authState: VkAuthState,
            validationSid: String,
            initialCodeState: CodeState?,
            useLoginInRestore: Boolean,
            codeLength: Int
        ): Bundle {
            // The stored login is only handed over when restoring by login
            val login = if (useLoginInRestore) authState.credentials?.login else null
            return BaseCheckFragment.createArgs(
                phoneMask,
                validationSid,
                CheckPresenterInfo.Auth(authState, codeLength),
                initialCodeState,
                login,
                0
            )
        }

        /**
         * The phone mask and canShowAnotherWay come from the screen data, so the screen's
         * alternative-way option follows that data.
         */
        fun createPasswordLessAuthArgs(
            verificationScreenData: VerificationScreenData,
            validationSid: String,
            initialCodeState: CodeState?
        ): Bundle {
            return BaseCheckFragment.createArgs(
                phoneMask = verificationScreenData.phoneMask,
                validationSid = validationSid,
                presenterInfo = CheckPresenterInfo.PasswordLessAuth(verificationScreenData),
                initialCodeState = initialCodeState,
                canShowAnotherWay = verificationScreenData.canShowAnotherWay
            )
        }

        fun createSignUpArgs(
            verificationScreenData: VerificationScreenData,
            validationSid: String,
            initialCodeState: CodeState?
        ): Bundle {
            return BaseCheckFragment.createArgs(
                phoneMask = verificationScreenData.phoneMask,
                validationSid = validationSid,
                presenterInfo = CheckPresenterInfo.SignUp(verificationScreenData),
                initialCodeState = initialCodeState,
                canShowAnotherWay = verificationScreenData.canShowAnotherWay
            )
        }

        /**
         * Here phone may be null, and isAuth is carried in the info; login and canShowAnotherWay
         * are not passed, so createArgs uses its defaults for them.
         */
        fun createValidationArgs(
            phone: String?,
            phoneMask: String,
            validationSid: String,
            isAuth: Boolean,
            initialCodeState: CodeState?
        ): Bundle {
            return BaseCheckFragment.createArgs(
                phoneMask,
                validationSid,
                CheckPresenterInfo.Validation(phone, isAuth),
                initialCodeState
            )
        }
    }
}
