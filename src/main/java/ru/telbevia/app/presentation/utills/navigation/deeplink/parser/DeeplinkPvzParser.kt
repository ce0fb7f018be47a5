/*
 * Maps the "pvz" and "Pvz" screen keys to a new DeeplinkPvz whatever the input. The declared type
 * is the non-null Deeplink, so callers never receive null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkPvz

class DeeplinkPvzParser : DeeplinkParser {
    override val screen: String = "pvz"
    override val screenUL: String = "Pvz"

    override fun parse(json: String): Deeplink {
        return DeeplinkPvz()
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink {
        return DeeplinkPvz()
    }
}
