// Stand-in for com.vk.superapp.api.dto.utils.ResolveScreenNameResult of VK SuperApp Kit, which no
// registry serves: what a VK short name stands for (the object's id, its group's id and its type).
// Only the members the carried code calls.
package com.vk.superapp.api.dto.utils

data class ResolveScreenNameResult(val objectId: Long, val groupId: Long, val type: String) {
    companion object {
        /** Nothing resolved. */
        fun empty(): ResolveScreenNameResult = ResolveScreenNameResult(0L, 0L, "")
    }
}
