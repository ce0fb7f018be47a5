/*
 * Holds the arguments for an OAuth token request and turns them into query parameters. Instances
 * come only from create, which supplies defaults for redirect, display and response type and
 * always leaves webviewRefreshToken null. toQueryMap adds each optional field only when it is set,
 * so absent values are left out rather than sent empty. accessToken and secret are exposed as
 * properties but never put into the map.
 */
package com.vk.superapp.api.states

/**
 * The constructor is private, so create is the only way to build an instance.
 */
class VkGetOauthTokenArgs private constructor(
    val accessToken: String,
    val secret: String?,
    private val clientId: Long?,
    private val scope: String?,
    private val redirectUrl: String?,
    private val sourceUrl: String?,
    private val display: String?,
    private val responseType: String?,
    private val groupId: Long?,
    private val revoke: Boolean,
    private val skipConsent: Boolean,
    private val webviewRefreshToken: String?
) {
    fun toQueryMap(): Map<String, String> {
        // Capacity 11 is only a sizing hint; the map holds at most ten entries.
        val params = HashMap<String, String>(11)
        putLong(params, "client_id", clientId)
        putString(params, "scope", scope)
        putString(params, "redirect_uri", redirectUrl)
        putString(params, "source_url", sourceUrl)
        putString(params, "display", display)
        putString(params, "response_type", responseType)
        // The single group id is sent under the plural key group_ids.
        putLong(params, "group_ids", groupId)
        // Flags appear as "1" when true and are left out entirely when false.
        putFlag(params, "revoke", revoke)
        putFlag(params, "skip_consent", skipConsent)
        putString(params, "webview_refresh_token", webviewRefreshToken)
        return params
    }

    companion object {
        private fun putLong(map: MutableMap<String, String>, key: String, value: Long?) {
            if (value != null) {
                map[key] = value.toString()
            }
        }

        private fun putString(map: MutableMap<String, String>, key: String, value: String?) {
            if (value != null) {
                map[key] = value
            }
        }

        private fun putFlag(map: MutableMap<String, String>, key: String, value: Boolean) {
            if (value) {
                map[key] = "1"
            }
        }

        /**
         * clientId and scope are non-null here, so client_id and scope are always present in the
         * query map.
         */
        fun create(
            accessToken: String,
            secret: String?,
            clientId: Long,
            scope: String,
            redirectUrl: String = "https://oauth.vk.com/blank.html",
            sourceUrl: String?,
            display: String = "android",
            responseType: String = "token",
            groupId: Long? = null,
            revoke: Boolean = false,
            skipConsent: Boolean = false,
        ): VkGetOauthTokenArgs {
            return VkGetOauthTokenArgs(
                accessToken = accessToken,
                secret = secret,
                clientId = clientId,
                scope = scope,
                redirectUrl = redirectUrl,
                sourceUrl = sourceUrl,
                display = display,
                responseType = responseType,
                groupId = groupId,
                revoke = revoke,
                skipConsent = skipConsent,
                webviewRefreshToken = null,
            )
        }
    }
}
