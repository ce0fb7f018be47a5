// Stand-in for com.vk.superapp.api.dto.app.WebGameLeaderboard of VK SuperApp Kit, which no registry
// serves: a leaderboard entry of apps.getLeaderboardByApp's answer with its user's profile; no VK
// server here, so none is ever read.
package com.vk.superapp.api.dto.app

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.user.WebUserShortInfo
import org.json.JSONObject

class WebGameLeaderboard(val profile: WebUserShortInfo?, val json: JSONObject) {

    object CREATOR {
        fun parse(json: JSONObject, profiles: Map<UserId, WebUserShortInfo>) =
            WebGameLeaderboard(profiles[UserId(json.optLong("user_id"))], json)
    }
}
