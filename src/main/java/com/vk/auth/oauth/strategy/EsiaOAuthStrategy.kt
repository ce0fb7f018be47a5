/*
 * Drives an ESIA sign-in: startAuth opens the registration funnel and starts the login through
 * VkOAuthManager, finishing the activity when the login completes. VkOAuthManager parses the
 * activity result, and the funnel records it. The result then goes to the subclass's onSuccess or
 * onError.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.esia.VkEsiaAuthResult
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.core.extensions.doOnDestroy
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.VKCLogger

abstract class EsiaOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    private val registrationDelegate = RegistrationOAuthDelegate(
        oauthEventScreen = SchemeStatSak.EventScreen.OAUTH_ESIA
    )

    override fun startAuth(activity: Activity, args: Bundle?) {
        registrationDelegate.startFunnel()
        val subscription = oauthManager.loginWithEsia(
            activity = activity,
            onComplete = { activity.finish() }
        )
        // The login subscription is disposed from the activity's doOnDestroy hook, so it does not
        // outlive the activity that started it.
        activity.doOnDestroy {
            subscription.dispose()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val result = VkEsiaOauthManager.onActivityResult(requestCode, resultCode, data)
        VKCLogger.logInfo("Esia result: $result")
        if (result is VkEsiaAuthResult.Success) {
            registrationDelegate.trackSuccess()
            onSuccess(code = result.authCode)
        } else if (result is VkEsiaAuthResult.Fail) {
            registrationDelegate.trackError()
            val errorText = context.getString(R.string.vk_common_network_error)
            onError(errorText = errorText)
        }
        // Invalid means the result did not belong to this flow; Success, Fail and any other result
        // count as handled.
        return result != VkEsiaAuthResult.Invalid
    }
}
