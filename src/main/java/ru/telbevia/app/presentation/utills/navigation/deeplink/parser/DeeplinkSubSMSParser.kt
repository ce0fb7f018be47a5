/*
 * Resolves the "sub_sms" key to a new DeeplinkSubSMS; neither parse overload reads its argument,
 * so malformed JSON or a null model still yields a result.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubSMS

class DeeplinkSubSMSParser : DeeplinkParser {
	override val screen: String = "sub_sms"
	override val screenUL: String = "SubscriptionsSMS"

	override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkSubSMS = DeeplinkSubSMS()

	override fun parse(json: String): DeeplinkSubSMS = DeeplinkSubSMS()
}
