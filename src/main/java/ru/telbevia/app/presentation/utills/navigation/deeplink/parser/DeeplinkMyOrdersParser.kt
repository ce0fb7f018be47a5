/*
 * Ties the "personal/orders" route and the "OrdersList" screenUL value to DeeplinkMyOrders. Both
 * parse overloads skip their argument and return a new empty DeeplinkMyOrders for any input, null
 * included.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyOrders

class DeeplinkMyOrdersParser: DeeplinkParser {

    override val screen: String
        get() = "personal/orders"

    override val screenUL: String
        get() = "OrdersList"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkMyOrders =
        DeeplinkMyOrders()

    override fun parse(json: String): DeeplinkMyOrders =
        DeeplinkMyOrders()
}
