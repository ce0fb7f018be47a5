/*
 * Maps the "personal" and "ProfileInfo" screen keys to a new DeeplinkProfileInfo, ignoring any
 * JSON or DeeplinkData it is given and never returning null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProfileInfo

class DeeplinkProfileInfoParser : DeeplinkParser {
    override val screen: String = "personal"
    override val screenUL: String = "ProfileInfo"

    override fun parse(json: String): DeeplinkProfileInfo {
        return DeeplinkProfileInfo()
    }

    /**
     * Null data is accepted and gives the same result as any other input.
     */
    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkProfileInfo {
        return DeeplinkProfileInfo()
    }
}
