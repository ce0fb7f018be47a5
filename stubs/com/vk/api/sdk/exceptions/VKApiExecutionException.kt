// Stand-in for com.vk.api.sdk.exceptions.VKApiExecutionException of the VK Android SDK core, which
// no registry serves with these members: an API method's error (code, method, whether its message
// can be shown to the user; g: the code and i: the message, under the names other carried code
// reads them).
package com.vk.api.sdk.exceptions

open class VKApiExecutionException(
    val code: Int,
    val apiMethod: String,
    val hasLocalizedMessage: Boolean,
    val detailMessage: String
) : VKApiException(detailMessage) {
    /** The API's error code under the short name the carried registration funnel reads. */
    fun n(): Int = code

    fun g(): Int = code

    fun i(): String = detailMessage
}
