// Stand-in for com.vk.api.generated.users.dto.UsersFieldsDto of VK's generated API models, which no
// registry serves: a user field to return, with the API's value of each. Only the constants the
// carried code names.
package com.vk.api.generated.users.dto

import com.google.gson.annotations.SerializedName

enum class UsersFieldsDto(val value: String) {
    @SerializedName("sex")
    SEX("sex"),
    @SerializedName("bdate")
    BDATE("bdate"),
    @SerializedName("bdate_visibility")
    BDATE_VISIBILITY("bdate_visibility"),
    @SerializedName("city")
    CITY("city"),
    @SerializedName("country")
    COUNTRY("country"),
    @SerializedName("timezone")
    TIMEZONE("timezone"),
    @SerializedName("photo")
    PHOTO("photo"),
    @SerializedName("photo_50")
    PHOTO_50("photo_50"),
    @SerializedName("photo_100")
    PHOTO_100("photo_100"),
    @SerializedName("photo_200")
    PHOTO_200("photo_200"),
    @SerializedName("photo_400")
    PHOTO_400("photo_400"),
    @SerializedName("photo_max_orig")
    PHOTO_MAX_ORIG("photo_max_orig"),
    @SerializedName("first_name_nom")
    FIRST_NAME_NOM("first_name_nom"),
    @SerializedName("last_name_nom")
    LAST_NAME_NOM("last_name_nom");
}
