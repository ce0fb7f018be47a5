// Stand-in for com.vk.superapp.api.dto.app.WebApiApplication of VK SuperApp Kit, which no registry
// serves: a mini app's record. The carried code here passes it along and reads its title
// (CREATOR.fromJson: the record from an apps.get item).
package com.vk.superapp.api.dto.app

import org.json.JSONObject

class WebApiApplication(val id: Long = 0L, val title: String = "") {

    companion object CREATOR {
        fun fromJson(json: JSONObject): WebApiApplication = WebApiApplication(json.optLong("id"), json.optString("title"))
    }
}
