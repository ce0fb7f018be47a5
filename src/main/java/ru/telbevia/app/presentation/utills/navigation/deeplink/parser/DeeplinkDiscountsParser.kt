/*
 * Ties the "discounts" route and the "Discounts" screenUL value to DeeplinkDiscounts. Each parse
 * overload builds a new instance without reading its argument, so every input, null included,
 * gives the same result.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDiscounts

class DeeplinkDiscountsParser: DeeplinkParser {

    override val screen: String
        get() = "discounts"

    override val screenUL: String
        get() = "Discounts"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkDiscounts =
        DeeplinkDiscounts()

    override fun parse(json: String): DeeplinkDiscounts =
        DeeplinkDiscounts()
}
