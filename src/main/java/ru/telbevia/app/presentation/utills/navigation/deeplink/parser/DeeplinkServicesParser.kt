/*
 * Maps the "services" screen key to a DeeplinkServices, which carries no data, so both parse
 * overloads ignore their input and never return null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkServices

class DeeplinkServicesParser : DeeplinkParser {
	override val screen: String = "services"
	override val screenUL: String = "Services"

	override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkServices = DeeplinkServices()

	override fun parse(json: String): DeeplinkServices = DeeplinkServices()
}
