/*
 * Maps the "cards" and "MyBonusCards" keys to a new DeeplinkBonus, the same type the bonus parser
 * returns, and ignores any data or JSON passed in.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBonus

class DeeplinkCardsParser : DeeplinkParser {

    override val screen = "cards"
    override val screenUL = "MyBonusCards"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkBonus {
        return DeeplinkBonus()
    }

    override fun parse(json: String): DeeplinkBonus {
        return DeeplinkBonus()
    }

}
