/*
 * Builds the apps.getLeaderboardByApp request from an app id and two integer flags, and parses the
 * reply into leaderboard entries. Parsing first indexes the profiles array by user id, then passes
 * that map to each item's parser so entries can be matched to profiles.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetLeaderboardByApp(appId: Long, global: Int, userResult: Int) : WebApiRequest<List<WebGameLeaderboard>>("apps.getLeaderboardByApp") {

    init {
        withIntParam("global", global)
        withIntParam("user_result", userResult)
        withLongParam("app_id", appId)
    }

    override fun parseResponse(responseJson: JSONObject): List<WebGameLeaderboard> {
        val response = responseJson.getJSONObject("response")
        // If either the items or the profiles array is absent, the result is an empty list rather
        // than an error, so items without profiles return nothing.
        val itemsJson = response.optJSONArray("items") ?: return emptyList()
        val profilesJson = response.optJSONArray("profiles") ?: return emptyList()

        // Entries of "profiles" that are not JSON objects are skipped
        val profiles = LinkedHashMap<UserId, WebUserShortInfo>()
        for (i in 0 until profilesJson.length()) {
            val profileJson = profilesJson.get(i) as? JSONObject ?: continue
            val profile = WebUserShortInfo.CREATOR.parse(profileJson)
            // A later profile with the same user id replaces the earlier one.
            profiles[profile.userId] = profile
        }

        val leaderboard = ArrayList<WebGameLeaderboard>(itemsJson.length())
        for (i in 0 until itemsJson.length()) {
            leaderboard.add(WebGameLeaderboard.CREATOR.parse(itemsJson.getJSONObject(i), profiles))
        }
        return leaderboard
    }
}
