/*
 * Ties the "services/planirovaniye_kuhni_onlain" route, which differs from the kitchen-planning
 * parser's route only by its "_onlain" suffix, to DeeplinkKitchenPlainingOnline. Both parse
 * overloads ignore their input and return a new empty deeplink.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlainingOnline

class DeeplinkKitchenPlainingOnlineParser: DeeplinkParser {

    override val screen: String
        get() = "services/planirovaniye_kuhni_onlain"

    override val screenUL: String
        get() = "KitchenPlainingOnline"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkKitchenPlainingOnline =
        DeeplinkKitchenPlainingOnline()

    override fun parse(json: String): DeeplinkKitchenPlainingOnline =
        DeeplinkKitchenPlainingOnline()
}
