/*
 * Resolves the main-tab route to DeeplinkMainTab. The server-model overload forwards action and
 * actionId, passing null for both when data is null, while the JSON overload ignores its string.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMainTab

class DeeplinkMainParser : DeeplinkParser {

    override val screen: String
        get() = "Main".lowercase()

    override val screenUL: String
        get() = "Main"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? =
        DeeplinkMainTab(data?.action, data?.actionId)

    override fun parse(json: String) =
        DeeplinkMainTab()

}
