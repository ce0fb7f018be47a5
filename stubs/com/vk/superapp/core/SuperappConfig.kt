// Stand-in for com.vk.superapp.core.SuperappConfig of VK SuperApp Kit, which no registry serves.
// Only the member the app calls.
package com.vk.superapp.core

class SuperappConfig {
    data class AppInfo(
        val appName: String,
        val appId: String,
        val appVersion: String
    )
}
