// Stand-in for com.vk.auth.main.VkSilentTokenExchanger of VK SuperApp Kit (VK Connect), which no
// registry serves. The member the app implements and the results the repo's code reads.
package com.vk.auth.main

import com.vk.silentauth.SilentAuthInfo

interface VkSilentTokenExchanger {
    fun exchange(
        silentAuthInfo: SilentAuthInfo,
        modifiedUser: VkFastLoginModifiedUser?,
        authSource: SilentAuthSource
    ): Result

    sealed class Result {
        data class Success(val token: String, val userId: Long) : Result()

        data class Error(
            val errorCause: Throwable,
            val errorText: String?,
            val recoverable: Boolean
        ) : Result()
    }
}
