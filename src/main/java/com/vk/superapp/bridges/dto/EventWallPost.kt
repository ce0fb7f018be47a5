/*
 * Both fields are var, so its equals and hashCode results change when they are reassigned.
 */
package com.vk.superapp.bridges.dto

import com.vk.dto.common.id.UserId

data class EventWallPost(
    var postId: Int,
    var ownerId: UserId
)
