/*
 * Routes each authentication failure that the base observer's error dispatch hands over to the
 * screen, router, sign-up strategy or validation handler that deals with it. The view, router and
 * sign-up strategy are fetched from providers on every call rather than kept. A missing view turns
 * every message into a silent no-op. A successful result goes through the parent's onNext and then
 * to the library-wide auth callback. The composite passed in holds the validation subscriptions,
 * so the caller that owns it controls their lifetime.
 */
package com.vk.auth.base

import android.content.Context

import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.R
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.handlers.PhoneValidationRequiredHandler
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthRouter
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.main.VkAuthActionsDelegate
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.exceptions.AuthExceptions
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseAuthObserver(
    context: Context,
    private val authViewProvider: () -> AuthView?,
    private val signUpStrategyProvider: () -> SignUpStrategy,
    private val authActionsDelegate: VkAuthActionsDelegate,
    private val authRouterProvider: () -> AuthRouter,
    private val authMetaInfo: VkAuthMetaInfo,
    private val disposables: CompositeDisposable
) : SimpleAuthObserver() {

    /**
     * Localized strings are looked up from the application context, not from the context passed
     * in.
     */
    private val appContext = context.applicationContext
    /**
     * Validation errors are shown on whatever view is current when the handler reports them, not
     * on the view present at construction.
     */
    private val needValidationHandler =
        NeedValidationHandler(context, authMetaInfo, { e -> currentView()?.showValidationError(e) })

    /**
     * Subclasses can override this to show errors differently; here it is only reached for
     * one-time-code errors, through onIncorrectLoginData.
     */
    protected open fun showError(errorMsg: String) {
        currentView()?.showMessage(errorMsg)
    }

    override fun onBanned(banInfo: BanInfo) {
        authRouterProvider().showBanned(banInfo)
    }

    override fun onEmailSignUpRequired(exception: AuthExceptions.EmailSignUpRequiredException) {
        val data = VkEmailRequiredData.create(
            exception = exception,
            authLibConfig = AuthLibBridge.authModel.emailConfig,
            authMetaInfo = authMetaInfo
        )
        authRouterProvider().showEmailRequired(data = data)
    }

    override fun onExchangeSilentTokenError(message: String?) {
        if (message != null) {
            // Returns once a view has shown the raw message. With no message, or no view, it falls
            // through to the localized silent-token error.
            currentView()?.showMessage(message)?.let { return }
        }
        currentView()?.showErrorMessage(appContext.getString(R.string.vk_auth_silent_token_exchange_error))
    }

    override fun onIncorrectLoginData(authState: VkAuthState, answer: AuthAnswer) {
        // Saved credentials for this login are removed before any message is shown. This happens
        // only when the auth state carries credentials and a credentials manager is set.
        authState.credentials?.let { AuthLibBridge.credentialsManager?.deleteCredentials(it) }

        // Example: errorCode "wrong_otp" gives the localized wrong-code text even if errorMessage
        // is set. Any other code with a non-blank errorMessage shows that text as is. Otherwise
        // the generic incorrect-login-data string is shown.
        val errorMsg = when {
            answer.errorCode == "wrong_otp" || answer.errorCode == "otp_format_is_incorrect" ->
                appContext.getString(R.string.vk_auth_wrong_code)
            answer.errorMessage.isNotBlank() -> answer.errorMessage
            else -> appContext.getString(R.string.vk_auth_incorrect_login_data)
        }

        val shouldShowAsError = answer.errorCode == "wrong_otp" || answer.errorCode == "otp_format_is_incorrect"
        // Only the two one-time-code errors go through the overridable showError; every other case
        // goes straight to the view's plain message.
        if (shouldShowAsError) {
            showError(errorMsg)
        } else {
            currentView()?.showMessage(errorMsg)
        }
    }

    override fun onExchangeTokenFailed(authAnswer: AuthAnswer) {
        AuthLibBridge.configUsersStore?.run {
            containsUser(appContext, authAnswer.userId)
        }

        currentView()?.showMessage(appContext.getString(R.string.vk_auth_exchange_token_error))
    }

    override fun onInvalidRequest(authState: VkAuthState, answer: AuthAnswer) {
        // Any code other than cancel-by-owner is handled as incorrect login data, which also
        // removes the saved credentials.
        when (answer.errorCode) {
            "cancel_by_owner_needed" -> {
                val restoreReason = RestoreReason.CancelByOwner(answer.restoreSid, answer.restoreMessage)
                authRouterProvider().showCancelByOwner(restoreReason)
            }
            else -> onIncorrectLoginData(authState, answer)
        }
    }

    override fun onNeedSignUp(
        signUpFields: List<SignUpField>,
        sid: String,
        signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        isForceSignUp: Boolean
    ) {
        // The strategy decides which sign-up screens follow; the actions delegate lets it restart
        // auth.
        signUpStrategyProvider().onIncompleteFields(
            signUpFields = signUpFields,
            sid = sid,
            signUpIncompleteFieldsModel = signUpIncompleteFieldsModel,
            vkAuthActionsDelegate = authActionsDelegate,
            isForceSignUp = isForceSignUp
        )
    }

    override fun onNeedValidation(answer: AuthAnswer, authState: VkAuthState) {
        // Passing the shared composite ties the validation subscriptions to the observer's owner.
        needValidationHandler.handle(answer, authState, disposables)
    }

    override fun onGenericError(e: Throwable) {
        currentView()?.showErrorMessage(appContext.getString(R.string.vk_auth_common_error))
    }

    override fun onNext(authResult: AuthResult) {
        // The parent onNext is marked CallSuper, so it must run before the global callback.
        super.onNext(authResult)

        AuthLib.onCallback { it.onAuth(authResult) }
    }

    override fun onPhoneValidationRequired(exception: AuthExceptions.PhoneValidationRequiredException) {
        // The handler opens screens on the router's phone-validation host and retries auth through
        // the delegate's runAuth; its completion callback does nothing here.
        PhoneValidationRequiredHandler(authRouterProvider().phoneValidationHost(), authActionsDelegate::runAuth).handle(
            exception,
            authMetaInfo,
            {}
        )
    }

    override fun onDeactivated(accessToken: String, authCredentials: VkAuthCredentials?) {
        authRouterProvider().showDeactivated(accessToken, authCredentials)
    }

    /**
     * Returns null when no view is attached, so every UI call in this class is null-safe.
     */
    private fun currentView(): AuthView? = authViewProvider()
}
