// Stand-in for com.vk.auth.oauth.VkOAuthGoal of VK SuperApp Kit (VK Connect), which no registry
// serves: what an outside service's sign-in is for.
package com.vk.auth.oauth

enum class VkOAuthGoal {
    AUTH,
    ACTIVATION
}
