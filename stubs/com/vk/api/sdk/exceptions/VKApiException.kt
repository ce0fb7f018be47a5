// Stand-in for com.vk.api.sdk.exceptions.VKApiException of the VK Android SDK core, which no
// registry serves with these members: the base of the API's errors.
package com.vk.api.sdk.exceptions

open class VKApiException(detailMessage: String?) : Exception(detailMessage)
