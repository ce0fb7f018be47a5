// Stand-in for com.vk.superapp.api.dto.user.WebUserShortInfo of VK SuperApp Kit, which no registry
// serves: a user of the API's answers (friends, leaderboards), kept with its id as the API sent it;
// no VK server here, so none is ever read.
package com.vk.superapp.api.dto.user

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebImage
import org.json.JSONObject

class WebUserShortInfo(val userId: UserId, val json: JSONObject) {

    // A user as the carried friends and users mappers build it, from the fields each names (those
    // it does not name stay unset); the name the friends picker sorts by.
    var firstName: String = ""
    var lastName: String = ""
    val fullName: String? get() = "$firstName $lastName".trim()

    constructor(
        id: UserId,
        firstName: String,
        lastName: String,
        isFemale: Boolean,
        isOnline: Boolean = false,
        isFriend: Boolean = false,
        dimensions: WebImage? = null,
        cityName: String? = null,
        isOnlineMobile: Boolean = false,
        online: Boolean = false,
        image: WebImage? = null,
        city: String? = null
    ) : this(id, JSONObject()) {
        this.firstName = firstName
        this.lastName = lastName
    }

    object CREATOR {
        fun parse(json: JSONObject) = WebUserShortInfo(UserId(json.optLong("id")), json)

        fun fromJson(json: JSONObject): WebUserShortInfo? = parse(json)
    }
}
