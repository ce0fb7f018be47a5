/*
 * Handles sign-in through the VK app via VkOAuthManager.startExternalAuth, finishing the activity
 * on completion. VkExternalOauthManager parses each activity result. A success carrying oauth data
 * goes to handleExternalSuccess, and a success without it becomes SilentAuthInfo for
 * handleSilentAuth. A failure reaches onError. No funnel tracking is done here.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.vk.VkExternalOauthManager
import com.vk.auth.oauth.vk.VkExternalOauthResult
import com.vk.core.extensions.doOnDestroy
import com.vk.silentauth.SilentAuthInfo

abstract class VkOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    /**
     * Left empty because successes reach subclasses through the two abstract handlers rather than
     * as an auth code.
     */
    override fun onSuccess(code: String, codeVerifier: String?) {}

    override fun startAuth(activity: Activity, args: Bundle?) {
        val subscription = oauthManager.startExternalAuth(activity, args) {
            activity.finish()
        }
        activity.doOnDestroy {
            subscription.dispose()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return try {
            val result = VkExternalOauthManager.parseActivityResult(requestCode, resultCode, data)
            when (result) {
                is VkExternalOauthResult.Success -> {
                    // A non-null oauth field selects the external-success path; otherwise the
                    // token, user and profile fields form a silent-auth session.
                    if (result.oauth != null) {
                        handleExternalSuccess(result)
                    } else {
                        handleSilentAuth(
                            SilentAuthInfo(
                                token = result.token,
                                uuid = result.uuid,
                                userId = result.userId,
                                ttl = result.expireTime,
                                firstName = result.firstName,
                                lastName = result.lastName,
                                photo100 = result.avatar,
                                photo200 = result.avatar,
                                photo400 = result.avatar,
                                phone = result.phone
                            )
                        )
                    }
                }
                is VkExternalOauthResult.Fail -> {
                    onError(context.getString(R.string.vk_common_network_error))
                }
                else -> {}
            }
            // Only the Invalid result counts as unhandled; Success, Fail and any other result
            // return true, while exceptions return false.
            result != VkExternalOauthResult.Invalid.invalid
        } catch (e: Throwable) {
            false
        }
    }

    abstract fun handleExternalSuccess(data: VkExternalOauthResult.Success)

    abstract fun handleSilentAuth(silentAuthInfo: SilentAuthInfo)
}
