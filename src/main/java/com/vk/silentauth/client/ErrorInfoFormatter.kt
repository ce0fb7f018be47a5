/*
 * Formats a silent-auth result as its error's stack trace, cut to 200 characters; with no error it
 * gives "null".
 */
package com.vk.silentauth.client

internal object ErrorInfoFormatter : (VkSilentAuthInfoProvider.SilentAuthResult) -> String {
    override fun invoke(result: VkSilentAuthInfoProvider.SilentAuthResult): String {
        val stackTraces = result.error?.stackTraceToString().toString()
        return stackTraces.substring(0, minOf(stackTraces.length, 200))
    }
}
