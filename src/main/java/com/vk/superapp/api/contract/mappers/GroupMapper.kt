/*
 * Converts the first group in a generated group-lookup response into either a basic WebGroup or a
 * WebGroupShortInfo. The WebGroupShortInfo embeds the same basic fields and adds description,
 * type, membership, cover, member count and a fixed set of photos. Both methods read only the
 * first item and ignore the rest. Both throw when the item list is null or empty.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.groups.dto.GroupsGetByIdObjectResponseDto
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupShortInfo

internal class GroupMapper {

    /**
     * Maps the first group of the response.
     *
     * Throws [IllegalArgumentException] when the response has no group.
     */
    fun toWebGroup(response: GroupsGetByIdObjectResponseDto): WebGroup {
        // A null list and an empty list both reach the throw, since firstOrNull returns null for
        // an empty list.
        val item = response.items?.firstOrNull()
            ?: throw IllegalArgumentException("There isn't group in response")

        // A missing name or photo becomes an empty string, and a missing closed flag becomes 0.
        return WebGroup(
            id = item.id.value,
            name = item.name.orEmpty(),
            photo = item.photo.orEmpty(),
            isClosed = item.isClosed?.value ?: 0,
        )
    }

    /**
     * Maps the first group of the response together with its photos in four sizes.
     *
     * Throws [IllegalArgumentException] when the response has no group.
     */
    fun toWebGroupShortInfo(response: GroupsGetByIdObjectResponseDto): WebGroupShortInfo {
        val item = response.items?.firstOrNull()
            ?: throw IllegalArgumentException("There isn't group in response")

        // The closed value appears both inside group and at the top level, taken from the same
        // source. A missing type or cover becomes an empty string, and a missing membership flag
        // or member count becomes 0. Each photo size gets its fixed square dimensions even when
        // its url is empty.
        return WebGroupShortInfo(
            group = WebGroup(
                id = item.id.value,
                name = item.name.orEmpty(),
                photo = item.photo.orEmpty(),
                isClosed = item.isClosed?.value ?: 0,
            ),
            description = item.description.orEmpty(),
            isClosed = item.isClosed?.value ?: 0,
            type = item.type?.value.orEmpty(),
            isMember = item.isMember?.value ?: 0,
            cover = item.cover.orEmpty(),
            membersCount = item.membersCount ?: 0,
            picture = WebImage(
                dimensions = listOf(
                    WebImageSize(
                        url = item.photo50.orEmpty(),
                        width = 50,
                        height = 50,
                    ),
                    WebImageSize(
                        url = item.photo.orEmpty(),
                        width = 100,
                        height = 100,
                    ),
                    WebImageSize(
                        url = item.photo200.orEmpty(),
                        width = 200,
                        height = 200,
                    ),
                    WebImageSize(
                        url = item.photo400.orEmpty(),
                        width = 400,
                        height = 400,
                    ),
                ),
            ),
        )
    }
}
