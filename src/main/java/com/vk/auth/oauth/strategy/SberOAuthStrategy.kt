/*
 * Runs a Sber sign-in: startAuth opens the registration funnel and starts the login through
 * VkOAuthManager, finishing the activity on completion. VkSberOauthManager parses each activity
 * result. The funnel tracks the result, which then goes to onSuccess or onError.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.core.extensions.doOnDestroy
import com.vk.oauth.sber.SberOauthResult
import com.vk.oauth.sber.VkSberOauthManager
import com.vk.stat.sak.scheme.SchemeStatSak

abstract class SberOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    private val registrationDelegate = RegistrationOAuthDelegate(
        oauthEventScreen = SchemeStatSak.EventScreen.OAUTH_SBER
    )

    override fun startAuth(activity: Activity, args: Bundle?) {
        registrationDelegate.startFunnel()
        val subscription = oauthManager.loginWithSber(
            activity = activity,
            onComplete = { activity.finish() }
        )
        // The subscription is disposed from the activity's doOnDestroy hook so that it ends with
        // the activity.
        activity.doOnDestroy {
            subscription.dispose()
        }
    }

    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        when (val result = VkSberOauthManager.onActivityResult(data = data, requestCode)) {
            is SberOauthResult.Success -> {
                registrationDelegate.trackSuccess()
                // Unlike the other providers here, the result's nonce is passed on as the
                // codeVerifier alongside the code.
                onSuccess(code = result.authCode, codeVerifier = result.nonce)
            }
            is SberOauthResult.Error -> {
                registrationDelegate.trackError()
                onError(context.getString(R.string.vk_common_network_error))
            }
            is SberOauthResult.Invalid -> {
                // Invalid is the only branch that reports the result as not handled; Success and
                // Error fall through to true.
                return false
            }
        }
        return true
    }
}
