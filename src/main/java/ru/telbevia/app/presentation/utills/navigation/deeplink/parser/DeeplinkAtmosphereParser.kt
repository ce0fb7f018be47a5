/*
 * Maps the "inspirationfeed" screen keys to a DeeplinkAtmosphere. Both overloads ignore their
 * argument and return a new instance, so null data or any JSON text gives the same result.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAtmosphere

class DeeplinkAtmosphereParser : DeeplinkParser {

    override val screen = "inspirationfeed"
    override val screenUL = "inspirationFeed"


    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkAtmosphere {
        return DeeplinkAtmosphere()
    }

    override fun parse(json: String): DeeplinkAtmosphere {
        return DeeplinkAtmosphere()
    }

}
