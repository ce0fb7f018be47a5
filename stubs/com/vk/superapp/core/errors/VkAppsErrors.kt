// Stand-in for com.vk.superapp.core.errors.VkAppsErrors of VK SuperApp Kit, which no registry
// serves: the client errors a VK Bridge method answers with, the entries the carried code names.
package com.vk.superapp.core.errors

object VkAppsErrors {

    enum class Client {
        UNKNOWN_ERROR,
        MISSING_PARAMS,
        USER_DENIED,
        INVALID_PARAMS,
        UNSUPPORTED_PLATFORM,
        ACCESS_DENIED
    }
}
