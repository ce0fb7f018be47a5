/*
 * Maps a generated friends list with fields into short user models, one for each item, taking
 * image sizes from the injected ImageMapper.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto
import com.vk.superapp.api.dto.user.WebUserShortInfo

internal class FriendsMapper(
    private val imageMapper: ImageMapper,
) {
    /**
     * Missing names become empty strings. The online and friend flags are true only when
     * explicitly true, so null counts as false, and cityName stays null when there is no city.
     */
    fun toWebUsers(generated: FriendsGetFieldsResponseDto): List<WebUserShortInfo> =
        generated.items.map { item ->
            WebUserShortInfo(
                id = item.id,
                firstName = item.firstName.orEmpty(),
                lastName = item.lastName.orEmpty(),
                isFemale = item.sex == BaseSexDto.FEMALE,
                isOnline = item.isOnline == true,
                isFriend = item.isFriend == true,
                dimensions = imageMapper.mapImage(item),
                cityName = item.city?.title,
            )
        }
}
