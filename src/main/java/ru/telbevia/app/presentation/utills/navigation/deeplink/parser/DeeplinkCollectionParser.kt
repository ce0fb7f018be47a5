/*
 * Turns collection deeplinks into DeeplinkCollection targets keyed by style name. It falls back to
 * the catalog tab when there is no payload, and to null when the style name is missing or the JSON
 * is invalid.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCatalogTab
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCollection

class DeeplinkCollectionParser : DeeplinkParser {

    override val screen = "Collections"
    override val screenUL = "ProductList"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? {
        return when {
            data == null -> DeeplinkCatalogTab()
            // The style name fills both the styleName and the name fields.
            data.styleName != null -> DeeplinkCollection(
                styleName = data.styleName,
                name = data.styleName,
                filter = data.filter,
                sortBy = data.sortBy
            )
            else -> null
        }
    }

    override fun parse(json: String): Deeplink? {
        if (json.isEmpty()) {
            return DeeplinkCatalogTab()
        }

        return try {
            val jsonObject = JSONObject(json)
            val styleId = jsonObject.getString("style_name")
            val styleName = styleId

            val filter = HashMap<String, String>()

            // The JSON overload always passes an empty filter and no sort, so {"style_name":"x"}
            // gives DeeplinkCollection("x", "x", {}).
            DeeplinkCollection(styleId, styleName, filter)
        } catch (ignored: Exception) {
            null
        }
    }
}
