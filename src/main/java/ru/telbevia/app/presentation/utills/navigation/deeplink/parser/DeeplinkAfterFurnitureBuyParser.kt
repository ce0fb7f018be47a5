/*
 * Declares the "services/after_purchase" screen keys and builds a
 * DeeplinkAfterFurnitureBuyPlaining from either structured DeeplinkData or a JSON string.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAfterFurnitureBuyPlaining

class DeeplinkAfterFurnitureBuyParser : DeeplinkParser {

    override val screen = "services/after_purchase"
    override val screenUL = "AfterPurchase"

    /**
     * The data, even when null, is never read; each call returns a fresh instance, just as the
     * JSON overload does.
     */
    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkAfterFurnitureBuyPlaining {
        return DeeplinkAfterFurnitureBuyPlaining()
    }

    override fun parse(json: String): DeeplinkAfterFurnitureBuyPlaining {
        return DeeplinkAfterFurnitureBuyPlaining()
    }
}
