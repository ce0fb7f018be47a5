/*
 * Ties the "services/planirovaniye_kuhni" route and the "KitchenPlaining" screenUL value to
 * DeeplinkKitchenPlaining. Neither parse overload reads its argument, so null data or any string
 * produces the same empty deeplink.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlaining

class DeeplinkKitchenPlainingParser: DeeplinkParser {

    override val screen: String
        get() = "services/planirovaniye_kuhni"

    override val screenUL: String
        get() = "KitchenPlaining"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkKitchenPlaining =
        DeeplinkKitchenPlaining()

    override fun parse(json: String): DeeplinkKitchenPlaining =
        DeeplinkKitchenPlaining()
}
