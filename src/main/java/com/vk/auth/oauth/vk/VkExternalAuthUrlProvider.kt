/*
 * Builds the external auth Uri for an app by pairing the app's remote config, which supplies the
 * URL template, with a continuation token response. getAuthUrl zips the two Single sources and
 * passes both to buildAuthUri. Configs are cached per appId in a ConcurrentHashMap after the first
 * successful fetch. PhoneConfirmation sources request a token with their sid, while Default
 * sources use a response with an empty token, so no action parameter is added for them.
 */
package com.vk.auth.oauth.vk

import android.net.Uri
import android.util.Base64
import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig
import com.vk.superapp.bridges.apiBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class VkExternalAuthUrlProvider {

    /**
     * Keyed by appId. Entries are only added and never removed, so a config fetched once is reused
     * for the lifetime of this instance.
     */
    private val remoteConfigs = ConcurrentHashMap<Int, VkConnectRemoteConfig>()

    fun getAuthUrl(source: GetAuthUrlSource): Single<Uri> {
        val authToken = when (source) {
            is GetAuthUrlSource.Default -> Single.just(emptyResponse)
            is GetAuthUrlSource.PhoneConfirmation ->
                apiBridge.auth.getContinuationForService(source.appId, null, null, source.sid, true)
        }

        return Single.zip(getRemoteConfig(source.appId), authToken) { remoteConfig, response ->
            buildAuthUri(source, remoteConfig, response)
        }.w(AndroidSchedulers.mainThread())
    }

    private fun getRemoteConfig(appId: Int): Single<VkConnectRemoteConfig> {
        // A cache hit returns the stored config without a request; otherwise the config is fetched
        // and the lambda passed to n stores it under appId.
        return remoteConfigs[appId]?.let(Single::just)
            ?: apiBridge.auth.getConnectRemoteConfig(appId).n { cacheConfig(appId, it) }
    }

    private fun cacheConfig(appId: Int, config: VkConnectRemoteConfig) {
        remoteConfigs[appId] = config
    }

    sealed class GetAuthUrlSource(
        val appId: Int,
        val uuid: String,
        val redirectUrl: String,
        val codeChallenge: String?,
        val state: String?
    ) {
        class PhoneConfirmation(
            val sid: String,
            appId: Int,
            uuid: String,
            redirectUrl: String,
            codeChallenge: String?,
            state: String?
        ) : GetAuthUrlSource(appId, uuid, redirectUrl, codeChallenge, state)

        class Default(
            appId: Int,
            uuid: String,
            redirectUrl: String,
            codeChallenge: String?,
            state: String?
        ) : GetAuthUrlSource(appId, uuid, redirectUrl, codeChallenge, state)
    }

    companion object {
        private val emptyResponse = VkAuthGetContinuationForServiceResponse("")

        private fun buildAuthUri(source: GetAuthUrlSource, remoteConfig: VkConnectRemoteConfig, response: VkAuthGetContinuationForServiceResponse): Uri {
            val template = remoteConfig.authUrlTemplate
            val token = response.token

            val builder = VkExternalAuthUriBuilder()
                .setUuid(source.uuid)
                .setRedirectUrl(source.redirectUrl)

            // PKCE is enabled only when both codeChallenge and state are present; if either is
            // null, neither value is sent.
            if (source.codeChallenge != null && source.state != null) {
                builder.enablePkce()
                builder.setState(source.state)
                builder.setCodeChallenge(source.codeChallenge)
            }

            if (token != "") {
                // The continuation token is passed as a base64-encoded JSON action
                val json = JSONObject().apply {
                    put("name", "login_with_user_external")
                    put("token", token)
                }.toString()

                // URL_SAFE avoids '+' and '/' in the query value, and NO_WRAP keeps the encoded
                // value free of line breaks.
                val value = json.toByteArray().let {
                    Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP)
                }

                builder.setAction(value)
            }

            return builder.build(template)
        }
    }
}
