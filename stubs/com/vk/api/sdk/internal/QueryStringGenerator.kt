// Stand-in for com.vk.api.sdk.internal.QueryStringGenerator of the VK Android SDK core, whose
// published build has no members under the names called here: builds a call's form query from its
// parameters, the API version and the access token. Only the members the carried code calls, under
// the names it calls them (b: the query of a POST to the OAuth host).
package com.vk.api.sdk.internal

import java.net.URLEncoder

object QueryStringGenerator {
    fun b(params: Map<String, String>, version: String, accessToken: String?, appId: Int): String {
        val all = LinkedHashMap(params)
        all["v"] = version
        if (!accessToken.isNullOrEmpty()) all["access_token"] = accessToken
        return all.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
    }
}
