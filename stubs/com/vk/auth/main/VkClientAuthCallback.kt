// Stand-in for com.vk.auth.main.VkClientAuthCallback of VK SuperApp Kit (VK Connect), which no
// registry serves. Only the member the app overrides.
package com.vk.auth.main

import com.vk.auth.api.models.AuthResult

interface VkClientAuthCallback {
    fun onAuth(authResult: AuthResult) {}
}
