/*
 * Converts user search results and user lists into short user info and hands the avatar sizes to
 * the injected ImageMapper.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.users.dto.UsersSearchResponseDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.superapp.api.dto.common.VkList
import com.vk.superapp.api.dto.user.WebUserShortInfo

class UsersMapper(
    private val imageMapper: ImageMapper
) {
    fun mapSearchResponse(generated: UsersSearchResponseDto) = VkList(
        count = generated.a(),
        content = mapUsers(generated.b())
    )

    /**
     * Each name falls back from the first getter to the second, then to an empty string. Sex
     * counts as female only when it equals FEMALE, and null online flags become false. City is
     * null when the nested city object is absent.
     */
    fun mapUsers(generated: List<UsersUserFullDto>) = generated.map { user ->
        WebUserShortInfo(
            id = user.e(),
            firstName = user.c() ?: user.d() ?: "",
            lastName = user.f() ?: user.g() ?: "",
            isFemale = user.l() == BaseSexDto.FEMALE,
            isOnlineMobile = user.m() ?: false,
            online = user.a() ?: false,
            image = imageMapper.mapImage(user),
            city = user.b()?.b()
        )
    }
}
