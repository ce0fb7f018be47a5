/*
 * Wraps a web link in a DeeplinkWeb, read from the model's link or from a JSON "link" string.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkWeb

class DeeplinkWebParser : DeeplinkParser {
	override val screen: String = "web"
	override val screenUL: String = "DiscountsAndPromotions"

	/**
	 * This overload never returns null: a null data or link is passed through as a null link
	 * inside DeeplinkWeb.
	 */
	override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink = DeeplinkWeb(data?.link)

	override fun parse(json: String): Deeplink? {
		// Malformed JSON or a missing "link" key is mapped to null
		val root = try {
			JSONObject(json)
		} catch (e: Exception) {
			null
		}
		return root?.takeIf { it.has("link") }?.getString("link")?.let {
			DeeplinkWeb(it)
		}
	}
}
