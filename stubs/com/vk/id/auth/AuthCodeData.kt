// Stand-in for com.vk.id.auth.AuthCodeData of VK ID (com.vk.id:vkid), which no registry serves.
// The fields the app reads.
package com.vk.id.auth

class AuthCodeData(
    val code: String,
    val deviceId: String
)
