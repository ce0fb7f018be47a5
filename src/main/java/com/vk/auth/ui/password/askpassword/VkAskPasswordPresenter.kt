/*
 * Runs the password prompt screen. setAskPasswordData picks the user header, onLoginClick sends
 * the password down one of four paths chosen by the data's runtime type, and detach reports the
 * outcome. Token extensions call the superapp auth API and record a result event; login data
 * builds a VkAuthState and goes through runAuth. All Rx work shares one CompositeDisposable that
 * detach disposes, and the event field is reported to RegistrationFunnel and published on bus.
 * setAskPasswordData must run before onLoginClick or detach, and attach and detach pair around the
 * client auth callback.
 */
package com.vk.auth.ui.password.askpassword

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.client.R
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.handlers.VkInternalErrorHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.main.VkClientAuthLib
import com.vk.core.extensions.addTo
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.exceptions.AuthExceptions
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.authBridge
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class VkAskPasswordPresenter(
    private val context: Context,
    private val view: VkAskPasswordContract.View,
    private val router: VkAskPasswordContract.Router
) {
    /**
     * lateinit, so reading it in detach or onLoginClick before setAskPasswordData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var askPasswordData: VkAskPasswordData
    /**
     * Stays true unless a NeedValidation flow completes. That flow navigates back itself, so
     * detach must not also call router.finish.
     */
    private var finishOnExit = true
    private val disposables = CompositeDisposable()
    /**
     * Outcome of the screen, starting as ValidationCancelled. It is overwritten only by
     * authCallback and by the two token-extension success handlers, so closing without success
     * reports a cancel.
     */
    private var event: AskPasswordEvent = ValidationCancelled

    /**
     * Registered in attach and removed in detach. While registered, any client auth result records
     * a ValidationNewUser event with the current time and closes the screen.
     */
    private val authCallback = object : VkClientAuthCallback {
        override fun onAuth(result: AuthResult) {
            event = ValidationNewUser(
                uid = result.uid,
                accessToken = result.accessToken,
                expiresInSec = result.expiresIn,
                timeMs = System.currentTimeMillis()
            )
            router.finish()
        }
    }

    private fun handlePartialToken(data: VkExtendPartialTokenData) {
        val partialToken = data.partialToken
        val userInfoForce = VkClientAuthLib.getUserInfo()

        // Computed before the branch but used only on the network path. The cached path always
        // passes true.
        val needTransformAnonymToken = data.apiVersion == SuperappApiCore.apiVersion
        // The cached profile is reused only when the partial token is the current session's access
        // token. Otherwise the profile is fetched with the partial token itself.
        if (userInfoForce != null && partialToken == authBridge.getAuth().accessToken) {
            view.showUserInfo(
                fullName = userInfoForce.fullName,
                phone = userInfoForce.phone,
                urlPhoto = userInfoForce.avatar,
                needTransformAnonymToken = true
            )
        } else {
            superappApi.account
                .fetchProfileShortInfo(partialToken)
                .subscribe({
                    view.showUserInfo(
                        fullName = it.fullName,
                        phone = it.phone,
                        urlPhoto = it.avatar,
                        needTransformAnonymToken = needTransformAnonymToken
                    )
                }, {
                    // A failed profile fetch falls back to the no-user header rather than showing
                    // an error.
                    view.showNoUserInfo()
                }).addTo(disposables)
        }
    }

    /**
     * Trades the partial token plus password for a full token. The result is kept as a
     * ValidationDone event that detach will report and publish.
     */
    private fun extendPartialToken(data: VkExtendPartialTokenData, pass: String) {
        val disposable =
            superappApi.auth
                .extendPartialToken(
                    partialToken = data.partialToken,
                    password = pass,
                    sid = data.sid,
                    apiVersion = data.apiVersion
                )
                .doOnSubscribe { view.showProgress() }
                .x { view.hideProgress() }
                .subscribe({
                    RegistrationFunnel.onExtendTokenSuccess()
                    // The timestamp is taken on success, so expiresInSec counts from the response,
                    // not from the request.
                    event = ValidationDone(
                        accessToken = it.accessToken,
                        expiresInSec = it.expiresIn,
                        timeMs = System.currentTimeMillis()
                    )
                    router.finish()
                }, this::handleError)
        disposable.addTo(disposables)
    }

    private fun extendSilentToken(data: VkExtendSilentTokenData, pass: String) {
        // Two lists are built from the same providers in the same order, so index i in each list
        // refers to the same provider.
        val externalUidList = data.providers.map { it.externalUid }
        val silentTokens = data.providers.map { it.silentToken }
        val disposable =
            superappApi.auth
                .extendSilentToken(
                    silentToken = data.silentToken,
                    password = pass,
                    sid = data.sid,
                    externalUidList = externalUidList,
                    silentTokenList = silentTokens
                )
                .doOnSubscribe { view.showProgress() }
                .x { view.hideProgress() }
                .subscribe({
                    RegistrationFunnel.onExtendTokenSuccess()
                    event = ValidationNewSilent(it)
                    router.finish()
                }, this::handleError)
        disposable.addTo(disposables)
    }

    /**
     * Shared by both login branches of onLoginClick and handed to VkInternalErrorHandler. On
     * success it notifies AuthLib callbacks and closes the screen; errors go to handleLoginError.
     */
    private fun runAuth(observable: Observable<AuthResult>) {
        val d = observable
            .doOnSubscribe { view.showProgress() }
            .x { view.hideProgress() }
            .subscribe({ authResult ->
                AuthLib.notifyCallbacks { it.onAuth(authResult) }
                router.finish()
            }, this::handleLoginError)
        d.addTo(disposables)
    }

    /**
     * An IncorrectLoginDataException selects one message resource; any other error, including
     * null, selects another.
     */
    private fun handleError(throwable: Throwable?) {
        if (throwable is AuthExceptions.IncorrectLoginDataException) {
            view.showError(context.getString(R.string.o))
        } else {
            view.showError(context.getString(R.string.i))
        }
    }

    /**
     * Reads metaInfo from the sign-up holder, which onLoginClick set to BY_LOGIN just before
     * calling runAuth.
     */
    private fun handleLoginError(throwable: Throwable?) {
        val authParams = AuthLib.authConfig.signUpDataHolder
        // Precondition: context must be, or wrap through ContextWrappers, a FragmentActivity.
        // Otherwise the !! throws.
        val fragmentActivity = context.findActivity<FragmentActivity>()!!

        val handler = VkInternalErrorHandler(fragmentActivity, this::runAuth)
        // A validation request is handled entirely here. If validation completes, finishOnExit
        // becomes false and the router goes back, so detach skips finish.
        if (throwable is AuthExceptions.NeedValidationException) {
            val activity = context.findActivity<Activity>()!!
            val needValidHandler = NeedValidationHandler(
                activity = activity,
                metaInfo = authParams.metaInfo,
                onValidationCancelled = { cancelledReason -> view.showValidationError(cancelledReason.message) },
                onValidationDone = {
                    RegistrationFunnel.onPasswordLoginSuccess()
                    finishOnExit = false
                    router.goBack()
                })
            needValidHandler.handle(throwable.validationData, throwable.authState, disposables)
        } else if (!handler.handleAuthError(throwable, authParams.metaInfo, {}, {})) {
            handleError(throwable)
        }
    }

    /**
     * Call before the screen can receive auth results; detach removes the same callback.
     */
    fun attach() {
        VkClientAuthLib.addAuthCallback(authCallback)
    }

    /**
     * Reports the funnel result based on both the data type and the recorded event. Pairs not
     * listed, such as ValidationNewSilent for partial-token data, report nothing.
     */
    fun detach() {
        val askPassword = askPasswordData
        if (askPassword is VkExtendPartialTokenData) {
            when (event) {
                is ValidationCancelled -> {
                    RegistrationFunnel.onExtendPartialTokenCancelled()
                }
                is ValidationDone, is ValidationNewUser -> {
                    RegistrationFunnel.onAskPasswordSuccess()
                }
            }
        } else if (askPassword is VkExtendSilentTokenData) {
            when (event) {
                is ValidationCancelled -> {
                    RegistrationFunnel.onExtendSilentTokenCancelled()
                }
                is ValidationNewSilent -> {
                    RegistrationFunnel.onAskPasswordSuccess()
                }
            }
        } else if (askPassword is VkAskPasswordSATLoginData) {
            when (event) {
                is ValidationCancelled -> {
                    RegistrationFunnel.onSatLoginCancelled()
                }
                is ValidationNewUser -> {
                    RegistrationFunnel.onSatLoginSuccess()
                }
            }
        } else if (askPassword is VkAskPasswordEmailLoginData) {
            when (event) {
                is ValidationCancelled -> {
                    RegistrationFunnel.onEmailLoginCancelled()
                }
                is ValidationNewUser -> {
                    RegistrationFunnel.onPasswordLoginSuccess()
                }
            }
        }

        // After dispose, the CompositeDisposable disposes anything added later at once, so the
        // presenter cannot be reused after detach.
        VkClientAuthLib.removeAuthCallback(authCallback)
        disposables.dispose()
        // Published after the funnel calls and after disposal, so no in-flight request can change
        // the event afterwards.
        bus.publish(event)

        if (finishOnExit) {
            router.finish()
        }
    }

    fun onSignUpClick() {
        router.openSignUp()
    }

    /**
     * Stores the data for onLoginClick and detach, then shows the header: partial-token data is
     * resolved through handlePartialToken, SAT or migration data with a user shows that user, and
     * everything else shows no user.
     */
    fun setAskPasswordData(askPasswordData: VkAskPasswordData) {
        this.askPasswordData = askPasswordData
        val extendPartialTokenData = askPasswordData as? VkExtendPartialTokenData
        if (extendPartialTokenData != null) {
            handlePartialToken(extendPartialTokenData)
        } else if (askPasswordData is VkAskPasswordSATLoginData && askPasswordData.user != null) {
            with(askPasswordData.user) {
                view.showUserInfo(
                    fullName = fullName,
                    phone = phone,
                    urlPhoto = avatar,
                    needTransformAnonymToken = false
                )
            }
        } else if (askPasswordData is VkcMigrationPasswordForLoginData && askPasswordData.user != null) {
            val user = askPasswordData.user
            view.showUserInfo(
                fullName = user.fullName,
                phone = user.phone,
                urlPhoto = user.avatar,
                needTransformAnonymToken = false
            )
        } else {
            view.showNoUserInfo()
        }
    }

    fun onLoginByPasswordClick() {
        router.openLoginByPassword()
    }

    fun onOpenBrowserClick() {
        RegistrationFunnel.onOpenBrowser(null)
        router.openBrowser()
    }

    fun onShowPasswordClick() {
        view.togglePasswordVisibility()
    }

    /**
     * Branch order matters: the two token-extension types are tested before
     * VkAskPasswordForLoginData. Data matching none of the four branches does nothing apart from
     * clearing the error.
     */
    fun onLoginClick(pass: String) {
        view.clearError()
        val askPassword = askPasswordData
        when (askPassword) {
            is VkExtendPartialTokenData -> {
                extendPartialToken(askPassword, pass)
            }
            is VkExtendSilentTokenData -> {
                extendSilentToken(askPassword, pass)
            }
            is VkAskPasswordForLoginData -> {
                val authState = VkAuthState.byLogin(
                    login = askPassword.login,
                    password = pass,
                    sid = askPassword.sid,
                    isPhoneSid = askPassword.isPhoneSid
                )
                // Set before runAuth, because handleLoginError reads this metaInfo when building
                // its error handlers.
                AuthLib.authConfig.signUpDataHolder.metaInfo = VkAuthMetaInfo(
                    enterSource = SilentAuthSource.BY_LOGIN
                )
                runAuth(AuthHelper.loginWithState(this@VkAskPasswordPresenter.context, authState))
            }
            is VkcMigrationPasswordForLoginData -> {
                // Migration data carries no login here. Only the sid and password are sent, and
                // isPhoneSid is fixed to false.
                val authState = VkAuthState.byLogin(
                    login = "",
                    password = pass,
                    sid = askPassword.sid,
                    isPhoneSid = false
                )
                AuthLib.authConfig.signUpDataHolder.metaInfo = VkAuthMetaInfo(
                    enterSource = SilentAuthSource.BY_LOGIN
                )
                runAuth(AuthHelper.loginWithState(this@VkAskPasswordPresenter.context, authState))
            }
        }
    }

    fun onCreateAccountClick() {
        router.openSignUp()
    }
}

// Walks down the ContextWrapper chain until a context of the requested type is found.
private inline fun <reified T : Context> Context.findActivity(): T? {
    var current = this
    while (current !is T && current is ContextWrapper) {
        current = current.baseContext
    }
    // Returns null when the chain reaches a context that is not a ContextWrapper without finding
    // T.
    return current as? T
}
