// Stand-in for com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics of VK SuperApp Kit,
// which the repo does not carry: a mini app's analytics events. Nothing is sent (no VK stat
// service here).
package com.vk.superapp.browser.internal.utils.analytics

class VkAppsAnalytics {

    fun logEvent(event: String, value: String) {
    }

    fun trackMethodCall(method: String) {
    }
}
