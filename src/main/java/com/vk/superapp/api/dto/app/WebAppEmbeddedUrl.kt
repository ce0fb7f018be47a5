/*
 * Holds a URL to show together with an optional source URL, built directly or from a JSON object,
 * and compares instances by both URLs. When the constructor gets only viewUrl, originalUrl takes
 * the same value.
 */
package com.vk.superapp.api.dto.app

import org.json.JSONException
import org.json.JSONObject

class WebAppEmbeddedUrl(val viewUrl: String, private val originalUrl: String? = viewUrl) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebAppEmbeddedUrl) return false
        if (viewUrl != other.viewUrl) return false
        if (originalUrl != other.originalUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = viewUrl.hashCode()
        result = 31 * result + (originalUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebAppEmbeddedUrl(viewUrl=$viewUrl, originalUrl=$originalUrl)"
    }

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): WebAppEmbeddedUrl {
            val viewUrl = json.getString("view_url")
            // Unlike the constructor default, a missing original_url key leaves originalUrl null
            // here rather than copying viewUrl.
            val originalUrl = json.optString("original_url", null)
            return WebAppEmbeddedUrl(viewUrl, originalUrl)
        }
    }

}
