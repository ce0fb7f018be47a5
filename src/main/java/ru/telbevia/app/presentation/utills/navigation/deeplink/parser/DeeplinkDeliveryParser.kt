/*
 * Ties the "services/delivery" route and the "Delivery" screenUL value to DeeplinkDelivery. Both
 * parse overloads ignore their argument, so null data, any JSON string or malformed text gives the
 * same empty deeplink.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDelivery

class DeeplinkDeliveryParser: DeeplinkParser {

    override val screen: String
        get() = "services/delivery"

    override val screenUL: String
        get() = "Delivery"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink =
        DeeplinkDelivery()

    override fun parse(json: String): Deeplink =
        DeeplinkDelivery()

}
