/*
 * Starts a Mail.ru sign-in through VkOAuthManager after opening the registration funnel. The
 * activity result then goes to the Mail.ru SDK, whose success callback passes the auth code to the
 * subclass's onSuccess.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.VkOAuthManager
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.mail.auth.sdk.AuthError
import ru.mail.auth.sdk.AuthResult
import ru.mail.auth.sdk.MailRuAuthSdk
import ru.mail.auth.sdk.MailRuCallback

abstract class MailRuOAuthStrategy(
    private val oauthManager: VkOAuthManager
) : OAuthStrategy {

    private val registrationDelegate = RegistrationOAuthDelegate(
        oauthEventScreen = SchemeStatSak.EventScreen.OAUTH_MAIL
    )

    override fun startAuth(activity: Activity, args: Bundle?) {
        registrationDelegate.startFunnel()
        oauthManager.loginWithMailRu(activity)
    }

    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // The SDK's return value serves as the handled flag; any exception thrown while parsing
        // the result is swallowed and reported as not handled.
        return try {
            MailRuAuthSdk.getInstance().handleActivityResult(
                requestCode,
                resultCode,
                data,
                object : MailRuCallback<AuthResult, AuthError> {

                    override fun onSuccess(result: AuthResult) {
                        // Qualified with the outer class because the anonymous callback has its
                        // own onSuccess; codeVerifier stays null here.
                        this@MailRuOAuthStrategy.onSuccess(code = result.authCode)
                    }

                    override fun onError(error: AuthError) {
                    }
                }
            )
        } catch (e: Throwable) {
            false
        }
    }
}
