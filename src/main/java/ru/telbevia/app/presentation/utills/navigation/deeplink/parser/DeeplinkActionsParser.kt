/*
 * Maps the "actions" screen key to a deeplink. Both parse overloads ignore their input and return
 * a new DeeplinkActions, so null data or any JSON text still yields a deeplink.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkActions

class DeeplinkActionsParser : DeeplinkParser {

    override val screen = "actions"
    override val screenUL = "Actions"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkActions {
        return DeeplinkActions()
    }

    override fun parse(json: String): DeeplinkActions {
        return DeeplinkActions()
    }

}
