// Stand-in for com.vk.api.generated.users.dto.UsersUserFullDto of VK's generated API models, which
// no registry serves: a user as the API returns it. Only the members the carried code calls, under
// the names it calls them (h, i, j, k: the 100, 200, 400 and 50 pixel photos).
package com.vk.api.generated.users.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.database.dto.DatabaseCityDto
import com.vk.dto.common.id.UserId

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

    // The user's id, names, sex, online flags and city, as the friends mapper reads them, and under
    // the short names the users mapper calls (a: online, b: city, c/d: first name, e: id,
    // f/g: last name, l: sex, m: online from a phone).
    @SerializedName("id")
    val id: UserId = UserId(0)

    @SerializedName("first_name")
    val firstName: String? = null

    @SerializedName("last_name")
    val lastName: String? = null

    @SerializedName("sex")
    val sex: BaseSexDto? = null

    @SerializedName("online")
    val isOnline: Boolean? = null

    @SerializedName("online_mobile")
    val isOnlineMobile: Boolean? = null

    @SerializedName("is_friend")
    val isFriend: Boolean? = null

    @SerializedName("city")
    val city: DatabaseCityDto? = null

    fun a(): Boolean? = isOnline

    fun b(): DatabaseCityDto? = city

    fun c(): String? = firstName

    fun d(): String? = firstName

    fun e(): UserId = id

    fun f(): String? = lastName

    fun g(): String? = lastName

    fun l(): BaseSexDto? = sex

    fun m(): Boolean? = isOnlineMobile
}
