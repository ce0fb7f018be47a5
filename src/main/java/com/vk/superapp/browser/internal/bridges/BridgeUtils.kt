/*
 * Helpers for bridge code that URL-encode text and turn a JSON array of image URLs into
 * screen-sized web images.
 */
package com.vk.superapp.browser.internal.bridges

import android.net.Uri
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import org.json.JSONArray
import java.net.URLEncoder

internal object BridgeUtils {

    /**
     * URLEncoder writes spaces as "+", so they become "%20": "a b" gives "a%20b".
     */
    fun encode(string: String): String = URLEncoder.encode(string, "utf-8").replace("+", "%20")

    fun parseWebImages(data: JSONArray?): List<WebImage> {
        val size = data?.length() ?: 0
        if (data == null || size == 0) return ArrayList()
        return (0 until size).map {
            val url = data.optString(it)
            val scheme = kotlin.runCatching { Uri.parse(url).scheme }.getOrNull()
            // One entry that is not http or https makes the whole result empty. An unparsable URL
            // gives a null scheme.
            if (scheme == "http" || scheme == "https")
                url
            else return ArrayList()
        }.map { WebImage(listOf(WebImageSize(it, Screen.width(), Screen.height()))) }
    }
}
