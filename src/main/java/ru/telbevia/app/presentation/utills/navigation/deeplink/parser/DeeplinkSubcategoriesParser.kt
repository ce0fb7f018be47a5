/*
 * Builds a DeeplinkSubcategories from an id and a name, taken from a JSON object or a DeeplinkData
 * model; the page type always comes from screenUL.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubcategories
import ru.telbevia.domain.models.domain.PageType

class DeeplinkSubcategoriesParser : DeeplinkParser {
	override val screen: String = "subcategories"
	override val screenUL: String = "Subcategories"

	override fun parse(json: String): Deeplink? =
		try {
			val root = JSONObject(json)
			// getString throws when "id" is missing, so on success the let always runs; optString
			// gives "" when "name" is absent.
			root.getString("id")?.let {
				// valueOf throws if no PageType constant is named "Subcategories"; in this
				// overload the catch turns that into null.
				DeeplinkSubcategories(it, root.optString("name"), PageType.valueOf(screenUL))
			}
		} catch (e: Exception) {
			null
		}

	override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? =
		data?.id?.let {
			// A null name becomes "" to match optString above, and a null data or id returns null.
			DeeplinkSubcategories(it, data.name ?: "", PageType.valueOf(screenUL))
		}
}
