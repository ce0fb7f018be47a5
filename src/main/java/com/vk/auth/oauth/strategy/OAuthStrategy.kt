/*
 * Contract for a provider's OAuth flow: start it, feed back activity results, then receive the
 * code or an error text.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Intent
import android.os.Bundle

interface OAuthStrategy {
    fun startAuth(activity: Activity, args: Bundle?)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun onSuccess(code: String, codeVerifier: String? = null)
    fun onError(errorText: String)
}
