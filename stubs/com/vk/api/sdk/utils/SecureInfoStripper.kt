// Stand-in for com.vk.api.sdk.utils.SecureInfoStripper of the VK Android SDK core, whose published
// build has no members under the names called here: hides the values of secret parameters
// (tokens, keys, passwords) in a text before it is logged. Only the members the carried code
// calls, under the names it calls them (b.b(): the shared stripper, b(text): the stripped text).
package com.vk.api.sdk.utils

class SecureInfoStripper private constructor(keys: Collection<String>) {

    private val regex = Regex("(" + keys.joinToString("|") { Regex.escape(it) } + ")=[^&\\s\"]*")

    fun b(text: String?): String? = text?.replace(regex) { "${it.groupValues[1]}=<HIDE>" }

    object b {
        private val stripper = SecureInfoStripper(
            listOf("access_token", "key", "sign", "password", "client_secret", "code", "exchange_token")
        )

        @JvmStatic
        fun b(): SecureInfoStripper = stripper
    }
}
