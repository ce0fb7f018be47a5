// Stand-in for com.vk.api.sdk.VKApiConfig of the VK Android SDK core, whose published build has no
// members under the names called here: what every API call carries. Only the members the carried
// code calls, under the names it calls them (i: API version, j: app token, t/m: language, o: device
// id, r: vendor device id, f: access token provider, D(): config key; D.b(): the default language).
package com.vk.api.sdk

import com.vk.api.sdk.auth.VKAccessTokenProvider

class VKApiConfig(
    private val version: Int = 0,
    private val appToken: String = "",
    private val langProvider: () -> String = { "" },
    private val deviceId: Lazy<String> = lazyOf(""),
    private val vendorDeviceId: Lazy<String?> = lazyOf(null),
    private val accessTokenProvider: Lazy<VKAccessTokenProvider?> = lazyOf(null),
    private val key: String = ""
) {
    fun i(): Int = version

    fun j(): String = appToken

    fun m(): () -> String = langProvider

    fun t(): String = langProvider().ifEmpty { D.b() }

    fun o(): Lazy<String> = deviceId

    fun r(): Lazy<String?> = vendorDeviceId

    fun f(): Lazy<VKAccessTokenProvider?> = accessTokenProvider

    fun D(): String = key

    companion object D {
        @JvmStatic
        fun b(): String = "ru"
    }
}
