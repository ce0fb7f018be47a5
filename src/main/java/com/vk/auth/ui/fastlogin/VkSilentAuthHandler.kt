/*
 * Runs silent authentication for an activity and reports each stage through an overridable
 * callback. When an external service auth method is configured, the work is handed to an external
 * auth delegate. Otherwise the auth stream is subscribed into a CompositeDisposable that is
 * returned to the caller. Errors are sorted by type: token exchange failures show a message,
 * partial tokens are extended and the auth restarted with the new token, password validation
 * errors are shown, and the rest go to an internal error handler that may retry. Every retry goes
 * back through subscribeAuth with the same container, so disposing the returned value also stops
 * later attempts.
 */
package com.vk.auth.ui.fastlogin

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.client.R
import com.vk.auth.external.VkExternalAuthDelegate
import com.vk.auth.external.VkExternalAuthViewDelegate
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.handlers.VkInternalErrorHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkExtendTokenManager
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.core.extensions.a
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken
import com.vk.superapp.api.exceptions.AuthExceptions.BannedUserException
import com.vk.superapp.api.exceptions.AuthExceptions.DeactivatedUserException
import com.vk.superapp.api.exceptions.AuthExceptions.ExchangeSilentTokenException
import com.vk.superapp.api.exceptions.AuthExceptions.PartialTokenException
import com.vk.superapp.api.exceptions.AuthExceptions.PasswordValidationRequiredException
import com.vk.superapp.api.states.VkAuthState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException

class VkSilentAuthHandler(
    private val activity: FragmentActivity,
    private val callback: VkSilentAuthHandlerCallback
) {

    /**
     * Built lazily, so the internal error handler is created only when an error reaches the
     * fallback branch.
     */
    private val errorHandler = lazy {
        VkInternalErrorHandler(activity) { }
    }

    fun startSilentAuth(silentAuthInfo: SilentAuthInfo, authMetaInfo: VkAuthMetaInfo): Disposable {
        // Any method other than NONE skips the local flow, and the caller gets whatever disposable
        // the external delegate returns.
        if (VkClientAuthLib.u() != VkExternalServiceAuthMethod.NONE) {
            val externalAuthDelegate = VkExternalAuthDelegate(VkExternalAuthViewDelegate(activity))
            return externalAuthDelegate.k(silentAuthInfo)
        } else {
            val disposables = CompositeDisposable()

            // The same call is made with null once auth succeeds, so this value is only set while
            // the attempt runs.
            RegistrationStatParamsFactory.c(silentAuthInfo.l())

            subscribeAuth(
                silentAuthInfo = silentAuthInfo,
                observable = AuthHelper.q(activity, VkAuthState.e(), silentAuthInfo, authMetaInfo),
                authMetaInfo = authMetaInfo,
                disposables = disposables
            )

            // The container is returned rather than the single subscription, because retries add
            // their own subscriptions to it later.
            return disposables
        }
    }

    private fun subscribeAuth(
        silentAuthInfo: SilentAuthInfo,
        observable: Observable<AuthResult>,
        authMetaInfo: VkAuthMetaInfo,
        disposables: CompositeDisposable
    ) {
        // Retries arrive asynchronously, from token extension or the error handler, and the caller
        // may already have disposed by then; in that case nothing is subscribed and only the
        // progress is dismissed.
        if (disposables.isDisposed) {
            // If it was called when disposables are disposed then dismiss progress here.
            callback.hideProgress()
            return
        }
        // A null from wrapObservable, as the default callback returns, falls back to the given
        // observable, which shows progress on subscribe.
        val wrapped = callback.wrapObservable(activity, observable) ?: observable
            .doOnSubscribe { callback.showProgress() }
            .x { callback.onCancel() }
        val disposable = wrapped.subscribe({ result ->
            AuthLib.b { it.p(result) }
            callback.onAuthSuccess(result)
            RegistrationStatParamsFactory.c(null)
        }, { e ->
            when (e) {
                is ExchangeSilentTokenException -> {
                    // An IOException cause gets the network error resource text; any other cause
                    // shows the exception's own message, or the generic error string when that
                    // message is null.
                    when (e.cause) {
                        is IOException -> {
                            val message = activity.getString(R.string.vk_auth_load_network_error)
                            callback.showNetworkError(e.cause as IOException, message)
                        }
                        else -> {
                            val message = e.message ?: activity.getString(R.string.vk_auth_error)
                            callback.showErrorMessage(message)
                        }
                    }
                    callback.hideProgress()
                }
                is PartialTokenException -> {
                    // The partial token is extended first. The success callback rebuilds the
                    // silent info with the new token, user id and signature and restarts auth with
                    // it, while the other callback only hides progress.
                    VkExtendTokenManager.f(
                        activity,
                        silentAuthInfo,
                        object : VkExtendTokenManager.SilentTokenCallback {
                            override fun a() {
                                callback.hideProgress()
                            }

                            override fun b(authExtendedSilentToken: VkAuthExtendedSilentToken) {
                                val silentToken = authExtendedSilentToken.d()
                                val userId = authExtendedSilentToken.e()
                                val signature = authExtendedSilentToken.a()
                                val newSilentAuthInfo = silentAuthInfo.b(
                                    token = silentToken,
                                    userId = userId,
                                    signature = signature
                                )
                                // Recursing with the same disposables keeps the retry cancellable
                                // through the container returned by startSilentAuth.
                                subscribeAuth(
                                    silentAuthInfo = newSilentAuthInfo,
                                    observable = AuthHelper.q(activity, VkAuthState.e(), newSilentAuthInfo, authMetaInfo),
                                    authMetaInfo = authMetaInfo,
                                    disposables = disposables
                                )
                            }
                        }
                    )
                }
                is PasswordValidationRequiredException -> {
                    callback.hideProgress()
                    val textMessage = VkAuthErrorsUtils.a(activity, e)
                    callback.showError(error = e, errorMessage = textMessage.b())
                }
                else -> {
                    // The handler gets progress hooks and a retry lambda that resubscribes with
                    // whatever observable it supplies; a false result means it did not take the
                    // error.
                    val isHandled = errorHandler.value.a(
                        e,
                        authMetaInfo,
                        { callback.showProgress() },
                        { callback.hideProgress() },
                        { subscribeAuth(silentAuthInfo, it, authMetaInfo, disposables) }
                    )
                    // Unhandled errors fall back to the same message lookup and display as
                    // password validation errors.
                    if (!isHandled) {
                        callback.hideProgress()
                        val textMessage = VkAuthErrorsUtils.a(activity, e)
                        callback.showError(error = e, errorMessage = textMessage.b())
                    }
                }
            }
            // The flow counts as finished for every error except deactivated or banned users; a
            // silent token exchange failure decides for itself. A password validation error is
            // shown, and it finishes the flow.
            val isFlowFinished = if (e is ExchangeSilentTokenException) {
                e.a()
            } else {
                e !is DeactivatedUserException && e !is BannedUserException
            }
            if (isFlowFinished) {
                callback.onAuthFinished()
            }
        })
        disposable.a(disposables)
    }

    open class VkSilentAuthHandlerCallback {

        open fun wrapObservable(context: Context, observable: Observable<AuthResult>): Observable<AuthResult>? {
            return null
        }

        open fun onAuthSuccess(authResult: AuthResult) {}

        open fun showProgress() {
        }

        open fun hideProgress() {
        }

        open fun showError(error: Throwable, errorMessage: String) {
            throw NullPointerException()
        }

        open fun showNetworkError(error: IOException, errorMessage: String) {
            throw NullPointerException()
        }

        open fun showErrorMessage(errorMessage: String) {
            throw NullPointerException()
        }

        open fun onCancel() {
        }

        open fun onAuthFinished() {
            throw NullPointerException()
        }

    }
}
