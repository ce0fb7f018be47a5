/*
 * Groups owner and author ids with text, attachment, character limit and suggestion settings for a
 * post box.
 */
package com.vk.superapp.bridges.dto

import com.vk.dto.common.id.UserId

data class WebPostBoxData(
    val ownerId: UserId,
    val authorId: UserId,
    val textLiveId: Int,
    val allowedAttachments: String,
    val characterLimit: Int,
    val situationalSuggestId: Int
)
