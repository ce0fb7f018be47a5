/*
 * Hosts one external auth round trip: start launches it with the auth Uri as data and the uuid,
 * code verifier, state and display flag as extras. When the override b opens the Uri, it copies
 * those three values from the intent into fields. The override a then hands them to
 * VkExternalOauthManager.parseResult to check the redirect. The fields survive recreation through
 * onSaveInstanceState and onCreate.
 */
package com.vk.auth.oauth.vk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.vk.api.sdk.ui.VKBaseAuthActivity

internal class VkExternalOauthActivity : VKBaseAuthActivity() {

    private var uuid: String? = null
    private var codeVerifier: String? = null
    private var state: String? = null

    override fun b(oauthUri: Uri): Boolean {
        uuid = intent?.getStringExtra("uuid")
        codeVerifier = intent?.getStringExtra("codeVerifier")
        state = intent?.getStringExtra("state")

        // A missing extra or a null intent means false, so the Uri goes through linksBridge rather
        // than an ACTION_VIEW intent.
        val openUriInApp = intent?.getBooleanExtra("openUriInApp", false) ?: false
        return VkExternalOauthManager.openUri(this, oauthUri, openInApp = openUriInApp)
    }

    override fun a(redirectUri: Uri?): Intent {
        return VkExternalOauthManager.parseResult(redirectUri, uuid, codeVerifier, state)
    }

    override fun c(intent: Intent?): Boolean {
        return intent?.getBooleanExtra("startAuth", false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate, so the fields are already set if the base class calls
        // the overrides during creation.
        uuid = savedInstanceState?.getString("uuid")
        codeVerifier = savedInstanceState?.getString("codeVerifier")
        state = savedInstanceState?.getString("state")
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("uuid", uuid)
        outState.putString("codeVerifier", codeVerifier)
        outState.putString("state", state)
    }

    companion object {
        fun start(activity: Activity, params: VkExternalOauthStartParams, requestCode: Int) {
            val intent = Intent(activity, VkExternalOauthActivity::class.java)
                .putExtra("startAuth", true)
                .putExtra("openUriInApp", params.openUriInApp)
                .putExtra("uuid", params.uuid)
                .putExtra("codeVerifier", params.codeVerifier)
                .putExtra("state", params.state)
                .setData(params.uri)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
