/*
 * Drives the login entry screen: it offers saved credentials through an optional loader, sends the
 * trimmed login to the account-validation API, and routes on whether the server reports a phone
 * and which flow it needs. Phone logins open the fullscreen password screen, start sign-up without
 * password through validatePhone, or pass the validatePhone result to ValidatePhoneRouter for code
 * verification. Other logins go to the password screen or get an incorrect-login error. Accepting
 * saved credentials stores the password in signUpModel, sets credentialsFilled and submits at
 * once, and any later change of login clears that flag. Each request runs through withProgress,
 * and its subscription is registered with addDisposable.
 */
package com.vk.auth.init.login

import android.app.Activity
import android.content.Intent
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse.ValidateAccountFlow
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.utils.VKCLogger

internal open class EnterLoginPresenter(
    private val credentialsLoader: VkCredentialsManager.Loader?
) : BaseAuthPresenter<EnterLoginContract.View>(),
    EnterLoginContract.Presenter {

    /**
     * Built at construction from context, authModel and signUpRouter inherited from
     * BaseAuthPresenter; it is used only after checkPhoneValidation succeeds.
     */
    private val validatePhoneRouter = ValidatePhoneRouter(context, authModel, signUpRouter)

    /**
     * Keeps a re-attached view from asking the loader for credentials again; once set, it stays
     * true for the life of the presenter.
     */
    private var loaderRegistered = false
    /**
     * True only while login holds a username taken from saved credentials; validateLogin passes it
     * to validateAccount.
     */
    private var credentialsFilled = false

    override var login: String = ""
        set(value) {
            field = value
            // Any new value, typed or set in code, may no longer match the saved credentials, so
            // the flag is dropped.
            if (credentialsFilled) {
                credentialsFilled = false
            }
            view?.refreshLoginState()
        }

    override val screen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.LOGIN

    override fun onLoginWithoutPassword() {
        RegistrationFunnel.onLoginWithoutPasswordClicked()
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
        signUpModel.isAuthWithoutPassword = true
        signUpStrategy.onLoginWithoutPassword()
    }

    /**
     * Suggested logins are shown on every attach, but credentials are requested only on the first
     * attach; replies come through onCredentialsLoaded and onCredentialsDismissed, or through
     * onActivityResult with CredentialsRequestCode.
     */
    override fun attachView(view: EnterLoginContract.View) {
        super.attachView(view)
        view.showSuggestedLogins(signUpData.suggestedLogins)
        this.view?.refreshLoginState()
        if (!loaderRegistered) {
            credentialsLoader?.requestCredentials(
                CredentialsRequestCode,
                ::onCredentialsLoaded,
                ::onCredentialsDismissed
            )
            loaderRegistered = true
        }
    }

    /**
     * Returns true when the result belongs to the credentials request, and any other request code
     * goes to the base class. An OK result with data uses the extracted credentials directly,
     * without asking the user, and nothing happens if extraction yields null. A cancelled or empty
     * result counts as a rejection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        if (requestCode == CredentialsRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                credentialsLoader
                    ?.extractCredentials(data)
                    ?.also { onCredentialsReceived(it) }
            } else {
                RegistrationFunnel.onSavedCredentialsRejected()
                onCredentialsDismissed()
            }
            true
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    override fun onLoginHelpClicked() {
        AuthLibBridge.openLoginHelp()
    }

    override fun loginWithOAuth(service: VkOAuthService) {
        AuthLibBridge.getOAuthManager().startOAuth(service, context, null)
    }

    // Asks the user whether the loaded saved credentials should be used
    private fun onCredentialsLoaded(credentials: VkAuthCredentials) {
        // If the view throws while asking, the error is logged and swallowed, and no prompt is
        // shown.
        try {
            view?.askToUseCredentials(
                { onCredentialsReceived(credentials) },
                {
                    RegistrationFunnel.onSavedCredentialsRejected()
                    onCredentialsDismissed()
                }
            )
        } catch (e: Throwable) {
            VKCLogger.logError(e)
        }
    }

    private fun onCredentialsReceived(credentials: VkAuthCredentials) {
        RegistrationFunnel.onSavedCredentialsUsed()
        view?.setLogin(credentials.username)
        signUpModel.password = credentials.password
        // Set after setLogin: if setLogin writes back through the login setter, that write clears
        // the flag, so setting it here keeps it true for validateLogin.
        credentialsFilled = true
        // Submits at once, so accepting saved credentials needs no manual submit.
        validateLogin()
    }

    private fun onCredentialsDismissed() {
        // The input is focused only when there are no suggested logins to pick from.
        if (signUpData.suggestedLogins.isEmpty()) {
            view?.focusLoginInput()
        }
    }

    override fun validateLogin() {
        RegistrationFunnel.onLoginSubmitted()
        // Example: "  user1  " is sent as "user1", while a login of only spaces shows the
        // empty-login error and sends no request. The trimmed value, not the field, is passed on
        // to the response handler.
        val login = login.trim()
        if (login.isEmpty()) {
            view?.showEmptyLoginError()
            return
        }
        superappApi.auth
            .validateAccount(login, credentialsFilled)
            .withProgress()
            .subscribe(
                { response -> onValidateAccountResponse(login, response) },
                { onValidateAccountError(it) }
            )
            .also { addDisposable(it) }
    }

    private fun onValidateAccountResponse(
        formattedLogin: String,
        response: VkAuthValidateAccountResponse
    ) {
        // The server's isPhone flag, not the format of the input, decides which branch is taken.
        if (response.isPhone) {
            RegistrationFunnel.onLoginIsPhone()
            val sid = response.sid
            when (response.flow) {
                ValidateAccountFlow.NEED_PASSWORD -> {
                    RegistrationFunnel.onPhoneAuthContinued()
                    val data = FullscreenPasswordData(
                        login = VkPhoneFormatUtils.formatPhone(
                            context = context,
                            phone = formattedLogin,
                            mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
                        ),
                        isPhoneUsed = true,
                        sid = sid,
                        availableLoginByPassword = true
                    )
                    authRouter.openFullscreenPassword(data)
                }
                // Opens the same screen as NEED_PASSWORD, but with availableLoginByPassword false
                // and without the onPhoneAuthContinued event.
                ValidateAccountFlow.NEED_PASSWORD_AND_VALIDATION -> {
                    val data = FullscreenPasswordData(
                        login = VkPhoneFormatUtils.formatPhone(
                            context = context,
                            phone = formattedLogin,
                            mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
                        ),
                        isPhoneUsed = true,
                        sid = sid,
                        availableLoginByPassword = false
                    )
                    authRouter.openFullscreenPassword(data)
                }
                ValidateAccountFlow.NEED_REGISTRATION -> {
                    // The phone has no account yet, so a successful validatePhone continues
                    // sign-up without a password.
                    validatePhoneWithoutPassword(formattedLogin, sid)
                }
                ValidateAccountFlow.NEED_VALIDATION -> {
                    // The phone must be verified, so the validatePhone result is routed to the
                    // code verification screens.
                    checkPhoneValidation(formattedLogin, sid)
                }
                else -> {

                }
            }
        } else {
            RegistrationFunnel.onLoginIsNotPhone()
            // For all three of these flows, non-phone logins get the password screen with the
            // trimmed login unformatted and isPhoneUsed false. Any other flow, such as
            // NEED_REGISTRATION, is reported as an incorrect login.
            when (response.flow) {
                ValidateAccountFlow.NEED_PASSWORD,
                ValidateAccountFlow.NEED_VALIDATION,
                ValidateAccountFlow.NEED_PASSWORD_AND_VALIDATION -> {
                    val data = FullscreenPasswordData(formattedLogin, false, response.sid, false)
                    authRouter.openFullscreenPassword(data)
                }
                else -> view?.showIncorrectLoginError()
            }
        }
    }

    private fun validatePhoneWithoutPassword(phone: String, sid: String) {
        superappApi.auth
            .validatePhone(sid, phone, authModel = false, libverifySupport = authConfig.libverifyInfo.isSupported)
            .withProgress()
            .subscribe(
                { onPhoneValidatedWithoutPassword(phone, it) },
                { onValidatePhoneWithoutPasswordError(it) }
            )
            .also { addDisposable(it) }
    }

    /**
     * Sends the same validatePhone request as validatePhoneWithoutPassword, with authModel false
     * and the libverify flag from authConfig; only the funnel event and the handlers differ.
     */
    private fun checkPhoneValidation(phone: String, sid: String) {
        RegistrationFunnel.onPhoneAuthContinued()
        superappApi.auth
            .validatePhone(sid, phone, authModel = false, libverifySupport = authConfig.libverifyInfo.isSupported)
            .withProgress()
            .subscribe(
                { onValidatePhoneSuccess(phone, it) },
                { onCheckPhoneValidationError(it) }
            )
            .also { addDisposable(it) }
    }

    /**
     * Sets the same password-less state as onLoginWithoutPassword, then hands the phone and result
     * to signUpStrategy with no login.
     */
    private fun onPhoneValidatedWithoutPassword(phone: String, result: VkAuthValidatePhoneResult) {
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
        signUpModel.isAuthWithoutPassword = true
        signUpStrategy.onPhoneValidated(login = null, phone = phone, validateResult = result)
    }

    private fun onValidatePhoneSuccess(phone: String, result: VkAuthValidatePhoneResult) {
        signUpModel.authMetaInfo = VkAuthMetaInfo(
            silentAuthSource = SilentAuthSource.BY_PHONE
        )
        // availableLoginByPassword is true, so the verification screens also offer password login.
        validatePhoneRouter.routeToPhoneVerification(phone, result, true)
    }

    private fun onValidateAccountError(throwable: Throwable) {
        // An account-banned error is shown as an incorrect login, and any other failure becomes a
        // message from VkAuthErrorsUtils.
        if (throwable is VKApiExecutionException && throwable.code == VKAPI_ERROR_ACCOUNT_BANNED) {
            view?.showIncorrectLoginError()
        } else {
            view?.showError(VkAuthErrorsUtils.getError(context, throwable))
        }
    }

    private fun onValidatePhoneWithoutPasswordError(throwable: Throwable) {
        // Checked in order: need-validation, then account-banned, then a generic message;
        // onCheckPhoneValidationError uses the same order.
        if (throwable is VKApiExecutionException && throwable.code == VKAPI_ERROR_NEED_VALIDATION) {
            view?.showPhoneValidationError()
        } else if (throwable is VKApiExecutionException && throwable.code == VKAPI_ERROR_ACCOUNT_BANNED) {
            view?.showIncorrectLoginError()
        } else {
            view?.showError(VkAuthErrorsUtils.getError(context, throwable))
        }
    }

    private fun onCheckPhoneValidationError(throwable: Throwable) {
        if (throwable is VKApiExecutionException && throwable.code == VKAPI_ERROR_NEED_VALIDATION) {
            view?.showPhoneValidationError()
        } else if (throwable is VKApiExecutionException && throwable.code == VKAPI_ERROR_ACCOUNT_BANNED) {
            view?.showIncorrectLoginError()
        } else {
            view?.showError(VkAuthErrorsUtils.getError(context, throwable))
        }
    }

    companion object {
        /**
         * Matches onActivityResult to the loader's request; the two error constants are compared
         * with VKApiExecutionException.code.
         */
        private const val CredentialsRequestCode = 16843
        private const val VKAPI_ERROR_ACCOUNT_BANNED = 104
        private const val VKAPI_ERROR_NEED_VALIDATION = 1000
    }

}
