/*
 * Maps the "personal/recent" and "Recent" screen keys to a new DeeplinkRecent. Both parse
 * overloads discard the payload and never return null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkRecent

class DeeplinkRecentParser : DeeplinkParser {
    override val screen: String = "personal/recent"
    override val screenUL: String = "Recent"

    override fun parse(json: String): DeeplinkRecent {
        return DeeplinkRecent()
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkRecent {
        return DeeplinkRecent()
    }
}
