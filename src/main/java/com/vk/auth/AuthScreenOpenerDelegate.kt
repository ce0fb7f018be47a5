/*
 * Routes each auth outcome to a screen through the sign-up router or sign-up actions that
 * authConfig provides. Several handlers first copy the outcome's auth meta info into authConfig's
 * auth store, then open the screen. openLoginFlow chooses the first login screen from users loaded
 * asynchronously from the bridge's users store. It can then open the password screen on top. The
 * delegate keeps no flow state of its own. The activity is used only as the context for loading
 * users.
 */
package com.vk.auth

import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.UsersStore
import com.vk.auth.main.VkAuthActionsDelegate
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.auth.utils.ValidatePhoneUtils
import com.vk.auth.validation.VkBanRouterInfo
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.auth.validation.VkValidateRouterInfo
import com.vk.core.extensions.subscribeUi
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

@Suppress("unused")
open class AuthScreenOpenerDelegate(
    private val activity: DefaultAuthActivity,
    protected open val authConfig: AuthConfig,
) : ScreenOpenerDelegate {

    companion object {
        private const val logTag = "[AuthScreenOpenerDelegate]"
    }

    override fun openEmailRequired(emailRequiredData: VkEmailRequiredData) {
        VKCLogger.logInfo(
            // ktlint-disable max-line-length
            "$logTag open email required, domains=${emailRequiredData.domains.joinToString()}, domain=${emailRequiredData.domain}, username=${emailRequiredData.username}, ads=${emailRequiredData.adsAcceptance}"
            // ktlint-enable max-line-length
        )
        // The meta info is written before the router call, so the store already holds it when the
        // email screen opens.
        authConfig.authStore().setAuthMetaInfo(emailRequiredData.authMetaInfo)
        authConfig.signUpRouter().openEmailRequired(
            emailRequiredData
        )
    }

    override fun openValidatePhone(validatePhoneData: VkValidatePhoneRouterInfo) {
        VKCLogger.logInfo(
                // ktlint-disable max-line-length
            "$logTag open validate phone, libverify=${validatePhoneData.libverifyScreenData != null}, meta=${validatePhoneData.authMetaInfo}"
            // ktlint-enable max-line-length
        )
        // The meta info and the forced password both go into the store before either verification
        // screen is chosen.
        authConfig.authStore().setAuthMetaInfo(validatePhoneData.authMetaInfo)
        authConfig.authStore().setForcedPassword(validatePhoneData.forcedPassword)

        val signUpRouter = authConfig.signUpRouter()
        val libverifyScreenData = validatePhoneData.libverifyScreenData
        // Libverify data takes priority. Only when it is null does the retry screen open with the
        // plain verification data.
        if (libverifyScreenData != null) {
            signUpRouter.openLibverify(libverifyScreenData)
        } else {
            signUpRouter.openVerificationRetry(validatePhoneData.verificationScreenData)
        }
    }

    override fun openBanned(banData: VkBanRouterInfo) {
        VKCLogger.logInfo("$logTag open banned page")
        authConfig.authStore().setAuthMetaInfo(banData.authMetaInfo)
        authConfig.signUpRouter().openBanned(banData.banInfo)
    }

    override fun openValidateAccess(satToken: String?) {
        VKCLogger.logInfo("$logTag open validate access")
        authConfig.signUpRouter().openSatEntry(satToken)
    }

    override fun openLoginConfirmation(loginConfirmationCode: Int) {
        VKCLogger.logInfo("$logTag open login confirmation")
        authConfig.signUpRouter().openLoginConfirmation(loginConfirmationCode)
    }

    override fun openValidation(validationData: VkValidateRouterInfo) {
        VKCLogger.logInfo("$logTag open validation, $validationData")
        val signUpRouter = authConfig.signUpRouter()
        // The enter-phone case passes its flags through unchanged. The SMS-code case must first
        // turn the raw phone mask into a display form.
        when (validationData) {
            is VkValidateRouterInfo.EnterPhone -> {
                signUpRouter.openEnterPhone(
                    validationData.isAuth,
                    validationData.validationSid
                )
            }
            is VkValidateRouterInfo.EnterSmsCode -> {
                // The formatted mask becomes the last argument. The first argument is always null
                // on this path.
                val result = ValidatePhoneUtils.formatPhoneMask(validationData.phoneMask)
                signUpRouter.openValidateSmsCode(
                    null,
                    validationData.codeInfo,
                    validationData.isAuth,
                    validationData.validationSid,
                    result
                )
            }
        }
    }

    /**
     * Opens the landing or exchange-users screen, then the password screen if asked. When a users
     * store exists, all of this waits for the async load callback. Otherwise it runs at once.
     */
    override fun openLoginFlow(openEnterLoginPassword: Boolean, useOldLoginFlow: Boolean) {
        val signUpRouter = authConfig.signUpRouter()
        val authLibBridge = AuthLibBridge
        // A null users store means there are no saved users to offer, so the flow goes straight to
        // the landing screen.
        val usersStore = authLibBridge.configUsersStore

        val authStatSender = authLibBridge.statSender

        // Each local helper logs the screen, records a funnel event and sends a stat (skipped when
        // the stat sender is null) before opening the screen.
        fun openLanding() {
            VKCLogger.logInfo("$logTag open landing")
            RegistrationFunnel.onLandingOpened()

            authStatSender?.sendLanding()

            signUpRouter.openLanding(true)
        }

        fun openExchangeUsers(usersCount: Int) {
            VKCLogger.logInfo("$logTag open exchange users")
            RegistrationFunnel.onExchangeUsersOpened(usersCount)

            authStatSender?.sendExchangeUsers()

            signUpRouter.openExchangeUsers()
        }

        if (usersStore != null) {
            loadUsers(usersStore) { users ->
                if (users.isNullOrEmpty()) {
                    openLanding()
                } else {
                    openExchangeUsers(users.size)
                }
                // The password screen opens after the first screen, so it sits on top of the
                // landing or exchange-users screen.
                if (openEnterLoginPassword) {
                    signUpRouter.openAskPassword(true)
                }
            }
        } else {
            // Without a users store, this follows the same order as the callback branch: landing
            // first, then the optional password screen.
            openLanding()
            if (openEnterLoginPassword) {
                signUpRouter.openAskPassword(true)
            }
        }
    }

    override fun openPassport(passportData: VkPassportRouterInfo) {
        VKCLogger.logInfo("$logTag open passport")
        authConfig.authStore().setAuthMetaInfo(passportData.authMetaInfo)
        authConfig.signUpRouter().openPassport(passportData.isAuth, passportData.sid)
    }

    override fun openExtendToken(extendTokenData: VkExtendTokenData) {
        VKCLogger.logInfo("$logTag open extendToken, $extendTokenData")
        when (extendTokenData) {
            // EnterByLoginPassword only opens the password screen. SignUp sets the force-sign-up
            // flag in the store before it starts the sign-up flow.
            VkExtendTokenData.EnterByLoginPassword ->
                authConfig.signUpRouter().openAskPassword(true)
            VkExtendTokenData.SignUp -> {
                authConfig.authStore().setForceSignUp(true)
                authConfig.signUpRouter().openSignUpFlow()
            }
        }
    }

    override fun openValidateEmail(validateEmailData: VerificationScreenData.Email) {
        VKCLogger.logInfo("$logTag open validate email")
        authConfig.signUpRouter().openVerification(validateEmailData)
    }

    override fun openAdditionalSignUp(additionalSignUpData: VkAdditionalSignUpData) {
        VKCLogger.logInfo("$logTag open additional sign up, ${additionalSignUpData.signUpFields}")
        authConfig.authStore().setAuthMetaInfo(additionalSignUpData.authMetaInfo)
        // The handler is the default from VkAuthActionsDelegate, and whether sign-up continues
        // comes from the data's isForceSignUp flag.
        authConfig.signUpActions().openAdditionalSignUp(
            signUpFields = additionalSignUpData.signUpFields,
            sid = additionalSignUpData.sid,
            signUpIncompleteFieldsModel = additionalSignUpData.signUpIncompleteFieldsModel,
            handler = VkAuthActionsDelegate.defaultHandler(),
            continueSignUp = additionalSignUpData.isForceSignUp,
        )
    }

    /**
     * fromCache defaults to false. Loading is subscribed on the IO scheduler and observed on the
     * main thread, so the callback can open screens directly.
     */
    protected fun loadUsers(
        usersStore: UsersStore,
        fromCache: Boolean = false,
        onLoadedCallback: (List<UsersStore.UserEntry>) -> Unit
    ) {
        usersStore.loadUsersAsync(activity, fromCache)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeUi { exchangeUsers -> onLoadedCallback(exchangeUsers) }
    }
}
