// Stand-in for com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint of VK SuperApp
// Kit's browser analytics, which no registry serves: where a mini app was opened from, the entry
// the carried code names.
package com.vk.superapp.browser.internal.utils.analytics

enum class MiniAppEntryPoint {
    UNKNOWN
}
