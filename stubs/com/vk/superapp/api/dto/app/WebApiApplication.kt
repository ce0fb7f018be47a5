// Stand-in for com.vk.superapp.api.dto.app.WebApiApplication of VK SuperApp Kit, which no registry
// serves: a mini app's record. The carried code here only passes it along (CREATOR.fromJson: the
// record from an apps.get item).
package com.vk.superapp.api.dto.app

import org.json.JSONObject

class WebApiApplication(val id: Long = 0L) {

    companion object CREATOR {
        fun fromJson(json: JSONObject): WebApiApplication = WebApiApplication(json.optLong("id"))
    }
}
