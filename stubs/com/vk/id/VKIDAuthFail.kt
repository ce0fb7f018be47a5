// Stand-in for com.vk.id.VKIDAuthFail of VK ID (com.vk.id:vkid), which no registry serves. The
// failure the OneTap stand-in answers with, and the description the app reads.
package com.vk.id

sealed class VKIDAuthFail(val description: String) {
    class Cancelled(description: String) : VKIDAuthFail(description)
}
