/*
 * Maps the "bonus" key to a new DeeplinkBonus from either overload. The payload is never read, so
 * null or malformed input still yields a deeplink.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBonus

class DeeplinkBonusParser : DeeplinkParser {

    override val screen = "bonus"
    override val screenUL = "Bonuses"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkBonus {
        return DeeplinkBonus()
    }

    override fun parse(json: String): DeeplinkBonus {
        return DeeplinkBonus()
    }

}
