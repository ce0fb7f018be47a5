/*
 * Ties the "favorites" route and the "Favorites" screenUL value to DeeplinkFavorites. Neither
 * parse overload reads its argument, so null data and any string, valid JSON or not, produce the
 * same empty deeplink.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFavorites

class DeeplinkFavoritesParser: DeeplinkParser {

    override val screen: String
        get() = "favorites"

    override val screenUL: String
        get() = "Favorites"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkFavorites =
        DeeplinkFavorites()

    override fun parse(json: String): DeeplinkFavorites =
        DeeplinkFavorites()
}
