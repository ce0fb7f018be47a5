/*
 * Turns a room link into a DeeplinkSubcategories for one room or, when no room is given, a
 * DeeplinkRoomTab. Both paths tag the result with PageType.valueOf(screenUL), which needs a
 * PageType constant named "RoomSubcategories".
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkRoomTab
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubcategories
import ru.telbevia.domain.models.domain.PageType

class DeeplinkRoomSubcategoriesParser : DeeplinkParser {
    override val screen: String = "room"
    override val screenUL: String = "RoomSubcategories"

    override fun parse(json: String): Deeplink? {
        // An empty string means no room was chosen, so the room tab opens instead.
        return if (json.isEmpty()) {
            DeeplinkRoomTab()
        } else {
            try {
                val obj = JSONObject(json)
                // getString throws when "id" is missing, and the catch turns that into null.
                // optString does not throw when "name" is absent.
                val room = obj.getString("id") ?: return null
                val title = obj.optString("name")
                DeeplinkSubcategories(room, title, PageType.valueOf(screenUL))
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? {
        val sub = if (data?.id != null) {
            DeeplinkSubcategories(data.id, data.name ?: "", PageType.valueOf(screenUL))
        } else {
            null
        }
        // Unlike the JSON path, null data or a missing id falls back to DeeplinkRoomTab, so this
        // overload never returns null.
        return sub ?: DeeplinkRoomTab()
    }
}
