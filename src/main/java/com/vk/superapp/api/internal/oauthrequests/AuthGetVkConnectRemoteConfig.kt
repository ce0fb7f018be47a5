/*
 * Posts app_id and v parameters to the get_config endpoint on the id subdomain of the host from
 * VKHost, and parses the reply with VkConnectRemoteConfig.fromJson.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKHost
import com.vk.api.sdk.VKHttpPostCall
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig

internal class AuthGetVkConnectRemoteConfig(private val appId: Int) :
    ApiCommand<VkConnectRemoteConfig>() {

    override fun c(manager: VKApiManager): VkConnectRemoteConfig {
        val call = VKHttpPostCall.Builder()
            .m("https://id.${VKHost.b()}/get_config")
            .j(false)
            .b("app_id", "$appId")
            .b("v", manager.l().D())
            .c()

        // The parsing lambda is passed to the manager, and whatever it produces is returned
        // unchanged.
        val response = manager.h(
            call = call,
            parser = { response -> VkConnectRemoteConfig.fromJson(response) }
        )

        return response
    }
}
