/*
 * Resolves an embedded URL for an app and parses the response object into WebAppEmbeddedUrl.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetEmbeddedUrl(
    appId: Long,
    url: String,
    ownerId: Long = 0L,
    ref: String? = null
) : WebApiRequest<WebAppEmbeddedUrl>(method = "apps.getEmbeddedUrl") {

    init {
        withLong("app_id", appId)
        withString("url", url)
        // ref is passed through even when it is null. owner_id is 0 when the caller gives no
        // owner.
        withString("ref", ref)
        withLong("owner_id", ownerId)
    }

    override fun parse(responseJson: JSONObject): WebAppEmbeddedUrl {
        val response = responseJson.getJSONObject("response")
        return WebAppEmbeddedUrl.fromJson(response)
    }
}
