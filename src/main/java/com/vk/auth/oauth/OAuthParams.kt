/*
 * Holds the client id and redirect URL for one OAuth provider, read for a given service from that
 * provider's SDK or manager. Equality and hashing compare both strings by value, like a data
 * class.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.oauth.sber.VkSberOauthManager
import ru.mail.auth.sdk.MailRuAuthSdk

class OAuthParams(
    val clientId: String,
    val redirectUrl: String
) {
    companion object {

        /**
         * FAKE_VK and any other service without a branch throw IllegalStateException via error, so
         * callers must pass only MAILRU, OK, ESIA or SBER.
         */
        fun paramsFor(context: Context, service: VkOAuthService): OAuthParams {
            return when (service) {
                VkOAuthService.MAILRU -> OAuthParams(
                    clientId = MailRuAuthSdk.getInstance().oAuthParams.clientId,
                    redirectUrl = MailRuAuthSdk.getInstance().oAuthParams.redirectUrl
                )
                VkOAuthService.OK -> OAuthParams(
                    clientId = VkOkOauthManager.getAppId(context),
                    redirectUrl = VkOkOauthManager.getOkRedirectUri()
                )
                VkOAuthService.ESIA -> OAuthParams(
                    clientId = VkEsiaOauthManager.getEsiaClientId(context),
                    redirectUrl = VkEsiaOauthManager.getEsiaRedirectUrl(context)
                )
                VkOAuthService.SBER -> OAuthParams(
                    clientId = VkSberOauthManager.getCliendId(context),
                    redirectUrl = VkSberOauthManager.getRedirectUri(context)
                )
                else -> error("Unsupported service $service")
            }
        }
    }

    /**
     * Two instances are equal exactly when both clientId and redirectUrl are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OAuthParams) return false
        if (clientId != other.clientId) return false
        if (redirectUrl != other.redirectUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = clientId.hashCode()
        // Multiplying by 31 before adding makes field order matter, so ("a","b") and ("b","a")
        // usually hash differently.
        result = 31 * result + redirectUrl.hashCode()
        return result
    }

    override fun toString(): String = "OAuthParams(clientId=$clientId, redirectUrl=$redirectUrl)"
}
