/*
 * Maps the "personal/subscriptions" screen key to DeeplinkSubscriptions; both overloads return
 * that same object instead of building an instance, and they ignore the model and the JSON they
 * receive.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubscriptions

class DeeplinkSubscriptionsParser : DeeplinkParser {
	override val screen: String = "personal/subscriptions"
	override val screenUL: String = "AppSubscriptions"

	override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkSubscriptions = DeeplinkSubscriptions

	override fun parse(json: String): DeeplinkSubscriptions = DeeplinkSubscriptions
}
