// Stand-in for com.vk.api.sdk.utils.tmr.TooManyRequestLimitBackoff of the VK Android SDK core,
// whose published build has no members under the names called here: holds API calls back after
// the server answered "too many requests". No VK server answers here, so no call is held back.
// Only the member the carried code calls, under its name (a: wait out the backoff).
package com.vk.api.sdk.utils.tmr

class TooManyRequestLimitBackoff {
    fun a(maxRetryCount: Int, maxRetryTime: Long) {
    }
}
