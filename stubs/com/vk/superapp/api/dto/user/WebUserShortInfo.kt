// Stand-in for com.vk.superapp.api.dto.user.WebUserShortInfo of VK SuperApp Kit, which no registry
// serves: a user of the API's answers (friends, leaderboards), kept with its id as the API sent it;
// no VK server here, so none is ever read.
package com.vk.superapp.api.dto.user

import com.vk.dto.common.id.UserId
import org.json.JSONObject

class WebUserShortInfo(val userId: UserId, val json: JSONObject) {

    object CREATOR {
        fun parse(json: JSONObject) = WebUserShortInfo(UserId(json.optLong("id")), json)

        fun fromJson(json: JSONObject): WebUserShortInfo? = parse(json)
    }
}
