/*
 * Resolves the "shops" screen key, with screenUL "ShopsMap", to a new DeeplinkShops; both
 * overloads ignore their input, so neither returns null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShops

class DeeplinkShopsParser : DeeplinkParser {
	override val screen: String = "shops"
	override val screenUL: String = "ShopsMap"

	override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkShops = DeeplinkShops()

	override fun parse(json: String): DeeplinkShops = DeeplinkShops()
}
