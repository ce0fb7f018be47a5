// Stand-in for com.vk.auth.oauth.VkOAuthService of VK SuperApp Kit (VK Connect), which no
// registry serves: the outside services one may sign in to VK with, the entries the carried code
// names. No such sign-in runs here.
package com.vk.auth.oauth

enum class VkOAuthService {
    VK,
    FAKE_VK,
    OK,
    MAILRU,
    ESIA,
    SBER,
    GOOGLE;

    companion object {
        fun fromName(name: String?): VkOAuthService? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
