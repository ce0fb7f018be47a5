/*
 * Resolves the "basket" key to DeeplinkBasket. Both overloads return that same object on every
 * call, not a new instance, and ignore the payload.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBasket

class DeeplinkBasketParser : DeeplinkParser {

    override val screen = "basket"
    override val screenUL = "Cart"

    override fun parse(json: String): DeeplinkBasket {
        return DeeplinkBasket
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkBasket {
        return DeeplinkBasket
    }
}
