// Stand-in for com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider of VK SuperApp Kit, which no
// registry serves: an app trusted to sign in silently (its package, signing hash and priority).
// Only the members the carried code calls.
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthSilentAuthProvider(val packageName: String, val sha: String, val priority: Int) {
    companion object {
        fun fromJson(json: JSONObject): VkAuthSilentAuthProvider = VkAuthSilentAuthProvider(
            json.getString("package_name"),
            json.getString("sha"),
            json.optInt("priority")
        )
    }
}
