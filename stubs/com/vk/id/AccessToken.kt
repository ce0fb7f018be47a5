// Stand-in for com.vk.id.AccessToken of VK ID (com.vk.id:vkid), which no registry serves. Named
// by OneTap's onAuth callback; the stand-in never makes one (not signed in).
package com.vk.id

class AccessToken(
    val token: String,
    val userID: Long
)
