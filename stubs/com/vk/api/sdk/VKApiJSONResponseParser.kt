// Stand-in for com.vk.api.sdk.VKApiJSONResponseParser of the VK Android SDK core, whose published
// build has no members under the names called here: turns an API answer into its result. Only the
// members the carried code calls, under the names it calls them (a: parse the answer's JSON).
package com.vk.api.sdk

import org.json.JSONObject

interface VKApiJSONResponseParser<T> {
    fun a(responseJson: JSONObject): T
}
