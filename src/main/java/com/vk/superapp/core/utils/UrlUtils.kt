/*
 * Builds an app launch URL: either a default host URL from the app id, or the given URL with a ref
 * query parameter and a fragment attached.
 */
package com.vk.superapp.core.utils

import com.vk.api.sdk.VKHost

object UrlUtils {
    fun buildAppUrl(webViewUrl: String?, appId: Long, ref: String?, hash: String? = ""): String {
        return if (webViewUrl.isNullOrEmpty()) {
            "https://${VKHost.b()}/app/$appId?ref=$ref#${hash.orEmpty()}"
        } else {
            appendRefAndHash(webViewUrl, ref, hash)
        }
    }

    private fun appendRefAndHash(url: String, ref: String?, hash: String?): String {

        // A fragment already in the URL wins over the passed hash, so "a?x=1#f" keeps "f".
        val hashToAdd = if (url.contains("#")) {
            url.substringAfter("#")
        } else {
            hash.orEmpty()
        }

        val mainUrl = url.substringBefore("#")

        // If any "ref=" already appears (case-insensitive), no ref is added; otherwise it joins
        // with & when a query exists, so "a?x=1" with ref r and hash h gives "a?x=1&ref=r#h", and
        // a null ref is written as "null".
        return if (url.contains("ref=", true)) {
            "$mainUrl#${hashToAdd}"
        } else {
            "$mainUrl${if (mainUrl.contains("?")) "&" else "?"}ref=$ref#${hashToAdd}"
        }
    }
}
