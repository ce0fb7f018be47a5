/*
 * Logs the user in with an exchange token and reports the result to the web page through the core
 * bridge. startAuthByExchange builds the login observable and runAuth subscribes to it, with the
 * current session token set on the API bridge. An error goes to VkInternalErrorHandler, which may
 * retry by passing a new observable back to runAuth, or finish through onSuccess or onUserDenied.
 * onSuccess, onUserDenied and both unhandled error paths clear the API token.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.handlers.VkInternalErrorHandler
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.exceptions.AuthExceptions.DeactivatedUserException
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.bridges.authBridge
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.disposeWith
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable

internal class JsAuthByExchangeDelegate(
    context: Context,
    private val credentials: VkAuthCredentials?,
    private val bridge: JsVkBrowserCoreBridge,
    private val authSuccessListener: (AuthResult) -> Unit,
) {

    /**
     * Only the application context is kept, and it is passed to the login call.
     */
    private val appContext = context.applicationContext

    fun startAuthByExchange(exchangeToken: String) {
        // Any Throwable from getConfig is swallowed, so a config that can't be read falls back to
        // VkAuthMetaInfo.empty().
        val config: AuthConfig? = try { AuthLib.getConfig() } catch (ignored: Throwable) { null }
        val observable = AuthHelper.loginWithExchangeToken(
            context = appContext,
            exchangeToken = exchangeToken,
            extendTokenUserId = UserId.DEFAULT,
            metaInfo = config?.signUpDataHolder?.metaInfo ?: VkAuthMetaInfo.empty()
        )
        runAuth(observable)
    }

    private fun runAuth(observable: Observable<AuthResult>) {
        // The current session token is used for the API while the exchange runs
        val accessToken = authBridge.getAuth().accessToken
        // The token is set in doOnSubscribe, so each retry observable passed to runAuth sets it
        // again when it is subscribed.
        observable
            .doOnSubscribe { apiBridge.setAccessToken(accessToken) }
            .r { apiBridge.setAccessToken(null) }
            .subscribe(::onSuccess, ::onAuthError)
            .disposeWith(bridge.getPresenter()?.view)
    }

    private fun onSuccess(authResult: AuthResult) {
        // Invalidate access token from session
        apiBridge.setAccessToken(null)
        // When checkForBackgroundWork returns true, the listener is not called. Only the token has
        // been cleared by then.
        if (!bridge.checkForBackgroundWork(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, BaseWebBridge.defaultErrorCreator())) {
            authSuccessListener(authResult)
        }
    }

    private fun onAuthError(e: Throwable) {
        // Unwraps ContextWrapper layers until a FragmentActivity turns up or the context is no
        // longer a wrapper. For example, a wrapper around a FragmentActivity gives that activity
        // after one step.
        val activity: FragmentActivity = run {
            var context = bridge.getPresenter()?.view?.activity
            while (context is ContextWrapper && context !is FragmentActivity) {
                context = context.baseContext
            }
            context as? FragmentActivity
        } ?: run {
            VKCLogger.d("Activity is null, wtf?")
            // Invalidate access token from session
            apiBridge.setAccessToken(null)
            bridge.sendErrorEvent(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, e)
            return
        }

        // The handler's retry callback gives a new observable, and runAuth subscribes to it again.
        val errorHandler = VkInternalErrorHandler(activity) { runAuth(it) }

        // A DeactivatedUserException is rebuilt with this delegate's credentials, so the handler
        // and any error event get them. Other errors pass through unchanged.
        val throwable = when (e) {
            is DeactivatedUserException -> DeactivatedUserException(e.deactivationInfo, credentials)
            else -> e
        }
        val config: AuthConfig? = try { AuthLib.getConfig() } catch (ignored: Throwable) { null }
        val metaInfo = config?.signUpDataHolder?.metaInfo ?: VkAuthMetaInfo.empty()
        val handled = errorHandler.handleAuthError(
            throwable = throwable,
            metaInfo = metaInfo,
            onSuccess = ::onSuccess,
            onCanceled = ::onUserDenied
        )

        // Only errors the handler did not take are sent to the page. The rebuilt throwable is
        // sent, not the original.
        if (handled.not()) {
            // Invalidate access token from session
            apiBridge.setAccessToken(null)
            bridge.sendErrorEvent(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, throwable)
        }
    }

    /**
     * This is the handler's onCanceled callback.
     */
    private fun onUserDenied() {
        // Invalidate access token from session
        apiBridge.setAccessToken(null)
        bridge.sendEventFailed(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, VkAppsErrors.Client.USER_DENIED)
    }
}
