// Stand-in for com.vk.api.sdk.exceptions.VKApiIllegalResponseException of the VK Android SDK core,
// which no registry serves: an API answer that could not be read.
package com.vk.api.sdk.exceptions

class VKApiIllegalResponseException(cause: Throwable) : VKApiException(cause.message) {
    init {
        initCause(cause)
    }
}
