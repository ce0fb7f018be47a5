// Stand-in for com.vk.api.sdk.VKHost of the VK Android SDK core, whose published build has no
// members under the names called here: the host the SDK's requests go to. Only the members the
// carried code calls, under the names it calls them (b: the host, d: set the host).
package com.vk.api.sdk

object VKHost {
    @Volatile
    private var host: String = "vk.com"

    @JvmStatic
    fun b(): String = host

    @JvmStatic
    fun d(host: String) {
        this.host = host
    }
}
