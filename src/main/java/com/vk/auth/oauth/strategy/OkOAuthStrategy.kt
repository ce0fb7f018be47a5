/*
 * Runs an OK sign-in: startAuth opens the registration funnel and starts the login through
 * VkOAuthManager, finishing the activity on completion. VkOkOauthManager's code-flow parser reads
 * each activity result, and its listener forwards the code to the subclass's onSuccess.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.VkOAuthManager
import com.vk.core.extensions.doOnDestroy
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.ok.android.sdk.OkListener

abstract class OkOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    private val registrationDelegate = RegistrationOAuthDelegate(
        oauthEventScreen = SchemeStatSak.EventScreen.OAUTH_OK
    )

    override fun startAuth(activity: Activity, args: Bundle?) {
        registrationDelegate.startFunnel()
        val subscription = oauthManager.loginWithOk(
            activity = activity,
            onComplete = { activity.finish() }
        )
        // Disposing in the activity's doOnDestroy hook keeps the login subscription from outliving
        // its activity.
        activity.doOnDestroy {
            subscription.dispose()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns the parser's handled flag; any exception during parsing yields false, as if the
        // result were not for this flow.
        return try {
            VkOkOauthManager.onOAuthCodeFlowResult(
                requestCode,
                resultCode,
                data,
                object : OkListener {

                    override fun onSuccess(ok: String?) {
                        // A null code becomes an empty string, since onSuccess takes a non-null
                        // String.
                        this@OkOAuthStrategy.onSuccess(ok.orEmpty())
                    }

                    override fun onError(ok: String?) {
                    }

                    override fun onCancel() {
                    }
                }
            )
        } catch (e: Throwable) {
            false
        }
    }
}
