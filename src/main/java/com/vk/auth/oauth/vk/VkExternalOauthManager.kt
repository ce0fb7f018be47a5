/*
 * Starts the external auth activity and turns its redirect into a result. startAuth and
 * parseActivityResult share request code 2324. Only that code, together with RESULT_OK and
 * non-null data, yields a parsed result; anything else is Invalid. parseResult reads the JSON
 * payload query parameter and compares its state and uuid with the values the activity saved at
 * launch. It then packs a Fail, Success or Invalid result into an Intent.
 */
package com.vk.auth.oauth.vk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.superapp.bridges.linksBridge
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

object VkExternalOauthManager {

    fun parseActivityResult(requestCode: Int, resultCode: Int, data: Intent?): VkExternalOauthResult {
        return if (requestCode == 2324 && resultCode == Activity.RESULT_OK && data != null) {
            VkExternalOauthResult.fromIntent(data)
        } else {
            VkExternalOauthResult.Invalid.invalid
        }
    }

    /**
     * @param activity is used as host for external oauth activity
     */
    fun startAuth(activity: Activity, params: VkExternalOauthStartParams) {
        VkExternalOauthActivity.start(activity, params, 2324)
    }

    fun getRedirectUrl(context: Context): String {
        return cachedRedirectUrl ?: context.getString(R.string.external_oauth_redirect_url)
    }

    private var cachedRedirectUrl: String? = null

    internal fun openUri(
        activity: Activity,
        uri: Uri,
        openInApp: Boolean
    ): Boolean {
        return if (openInApp) {
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            // runCatching turns any exception from startActivity, such as no app handling the Uri,
            // into false.
            kotlin.runCatching { activity.startActivity(browserIntent) }.isSuccess
        } else {
            linksBridge.openLink(activity, uri)
            true
        }
    }

    internal fun parseResult(
        redirectUri: Uri?,
        realUuid: String?,
        realCodeVerifier: String?,
        realState: String?
    ): Intent {
        if (redirectUri == null) return VkExternalOauthResult.toIntent(VkExternalOauthResult.Invalid.invalid)

        val result: VkExternalOauthResult = try {
            // A missing payload becomes an empty string, which JSONObject rejects with
            // JSONException, giving Invalid.
            val payload = redirectUri.getQueryParameter("payload").orEmpty()
            val jsonObject = JSONObject(payload)
            val uuid = jsonObject.optString("uuid")
            val ttl = jsonObject.optLong("ttl", 0L)
            val token = jsonObject.optString("token")
            val user = jsonObject.optJSONObject("user")
            val oauth = jsonObject.optJSONObject("oauth")
            val code = oauth?.optString("code").orEmpty()
            val state = oauth?.optString("state").orEmpty()

            // ttl is in seconds: a ttl of 3600 gives now plus 3,600,000 ms, while a zero, negative
            // or missing ttl gives -1.
            val expireTime =
                if (ttl > 0L) System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(ttl)
                else -1L

            when {
                (state.isNotBlank() || !realState.isNullOrEmpty()) && state != realState -> {
                    VkExternalOauthResult.Fail("invalid_state")
                }
                // optString yields "" for a missing uuid, so a missing uuid never matches a null
                // realUuid.
                uuid != realUuid -> {
                    VkExternalOauthResult.Fail("invalid_uuid")
                }
                else -> {
                    VkExternalOauthResult.Success(
                        token = token,
                        uuid = uuid,
                        expirationTime = expireTime,
                        userId = user?.let { toUserId(it.optLong("id")) } ?: UserId.DEFAULT,
                        firstName = user?.optString("first_name").orEmpty(),
                        lastName = user?.optString("last_name").orEmpty(),
                        avatarUrl = user?.optString("avatar"),
                        phone = user?.optString("phone"),
                        oAuth = oauth?.let {
                            VkExternalOauthResult.OAuth(
                                authorizationCode = code,
                                serviceState = state,
                                codeVerifier = realCodeVerifier.orEmpty()
                            )
                        }
                    )
                }
            }
        } catch (e: JSONException) {
            VkExternalOauthResult.Invalid.invalid
        }
        return VkExternalOauthResult.toIntent(result)
    }
}
