/*
 * Resolves the "sub_email" screen key to a new DeeplinkSubEmail, which takes no arguments, so the
 * model and JSON overloads both discard their input and never fail.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubEmail

class DeeplinkSubEmailParser : DeeplinkParser {
	override val screen: String = "sub_email"
	override val screenUL: String = "SubscriptionsEmail"

	override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkSubEmail = DeeplinkSubEmail()

	override fun parse(json: String): DeeplinkSubEmail = DeeplinkSubEmail()
}
