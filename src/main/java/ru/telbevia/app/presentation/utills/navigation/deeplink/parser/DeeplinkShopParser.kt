/*
 * Builds a DeeplinkShop from the id in a DeeplinkData model or in a JSON "id" field, and returns
 * null when no id is found.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShop

class DeeplinkShopParser : DeeplinkParser {
	override val screen: String = "shop"
	override val screenUL: String = "Shop"

	override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? {
		data?.id?.let {
			return DeeplinkShop(it)
		}
		return null
	}

	override fun parse(json: String): Deeplink? =
		try {
			// getString throws on a missing key, and JSONObject throws on bad JSON; the catch
			// turns both into null.
			DeeplinkShop(JSONObject(json).getString("id"))
		} catch (e: Exception) {
			null
		}
}
