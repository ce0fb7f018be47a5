/*
 * Builds a user's image as four square sizes of 50, 100, 200 and 400 pixels, each from its own
 * string field of the user DTO. A missing field becomes an empty string, so the size is still
 * included.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize

class ImageMapper {
    fun mapImage(generated: UsersUserFullDto) = WebImage(
        listOf(
            WebImageSize(generated.k().orEmpty(), 50, 50),
            WebImageSize(generated.h().orEmpty(), 100, 100),
            WebImageSize(generated.i().orEmpty(), 200, 200),
            WebImageSize(generated.j().orEmpty(), 400, 400)
        )
    )
}
