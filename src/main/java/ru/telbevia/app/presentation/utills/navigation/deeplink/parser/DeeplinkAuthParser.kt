/*
 * Maps "personal/auth" to a new DeeplinkAuth whatever JSON text or DeeplinkData is passed,
 * including null, so the deeplink carries no parameters.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAuth

class DeeplinkAuthParser : DeeplinkParser {

    override val screen = "personal/auth"
    override val screenUL = "PersonalAuth"

    override fun parse(json: String): DeeplinkAuth {
        return DeeplinkAuth()
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkAuth {
        return DeeplinkAuth()
    }

}
