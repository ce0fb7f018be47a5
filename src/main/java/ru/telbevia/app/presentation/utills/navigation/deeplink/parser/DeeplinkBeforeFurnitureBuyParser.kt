/*
 * Declares the "services/before_purchase" screen keys and yields a
 * DeeplinkBeforeFurnitureBuyPlaining for them.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBeforeFurnitureBuyPlaining

class DeeplinkBeforeFurnitureBuyParser : DeeplinkParser {

    override val screen = "services/before_purchase"
    override val screenUL = "BeforePurchase"

    /**
     * Neither overload reads its argument, so null data and any JSON string, valid or not, produce
     * the same parameterless deeplink.
     */
    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkBeforeFurnitureBuyPlaining {
        return DeeplinkBeforeFurnitureBuyPlaining()
    }

    override fun parse(json: String): DeeplinkBeforeFurnitureBuyPlaining {
        return DeeplinkBeforeFurnitureBuyPlaining()
    }
}
