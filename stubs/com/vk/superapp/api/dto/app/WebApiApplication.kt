// Stand-in for com.vk.superapp.api.dto.app.WebApiApplication of VK SuperApp Kit, which no registry
// serves: a mini app's record. The carried code here passes it along and reads its title
// (CREATOR.fromJson: the record from an apps.get item; under the names the carried data provider
// reads them: j its id, f its community's id, none here, F trusted and I a game, neither here;
// no splash screen, colour or image is read here).
package com.vk.superapp.api.dto.app

import org.json.JSONObject

class WebApiApplication(val id: Long = 0L, val title: String = "") {

    val appId: Long
        get() = id

    val splashScreen: SplashScreen? = null

    val isRestricted: Boolean = false

    val splashColor: Int? = null

    val splashUrl: String? = null

    class SplashScreen(val backgroundColor: String?)

    fun getDefaultStartParams(): String? = null

    fun j(): Long = id

    fun f(): Long = 0L

    fun F(): Boolean = false

    fun I(): Boolean = false

    companion object CREATOR {
        fun fromJson(json: JSONObject): WebApiApplication = WebApiApplication(json.optLong("id"), json.optString("title"))
    }
}
