// Stand-in for com.vk.api.generated.users.dto.UsersUserFullDto of VK's generated API models, which
// no registry serves: a user as the API returns it. Only the members the carried code calls, under
// the names it calls them (h, i, j, k: the 100, 200, 400 and 50 pixel photos).
package com.vk.api.generated.users.dto

import com.google.gson.annotations.SerializedName

class UsersUserFullDto(
    @SerializedName("photo_50")
    private val photo50: String? = null,
    @SerializedName("photo_100")
    private val photo100: String? = null,
    @SerializedName("photo_200")
    private val photo200: String? = null,
    @SerializedName("photo_400")
    private val photo400: String? = null
) {
    fun h(): String? = photo100

    fun i(): String? = photo200

    fun j(): String? = photo400

    fun k(): String? = photo50
}
