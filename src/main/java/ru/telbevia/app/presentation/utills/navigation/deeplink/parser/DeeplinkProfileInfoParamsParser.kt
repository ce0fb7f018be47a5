/*
 * Maps the "my_info" and "ProfileInfoParams" screen keys to a new DeeplinkProfileInfoParams. Both
 * parse overloads ignore their input and never return null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProfileInfoParams

class DeeplinkProfileInfoParamsParser : DeeplinkParser {
    override val screen: String = "my_info"
    override val screenUL: String = "ProfileInfoParams"

    /**
     * The payload is unused, so empty or malformed JSON still opens the screen.
     */
    override fun parse(json: String): DeeplinkProfileInfoParams {
        return DeeplinkProfileInfoParams()
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkProfileInfoParams {
        return DeeplinkProfileInfoParams()
    }
}
