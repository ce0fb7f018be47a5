/*
 * Turns catalog deeplinks into navigation targets. A missing payload opens the catalog tab, and a
 * payload with a catalog ID opens that catalog with its name, filter and sort. Anything else
 * yields null. The structured overload copies fields from DeeplinkData, while the JSON overload
 * reads the id, name, sort_by and filter keys and gives the optional ones defaults.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCatalog
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCatalogTab
import ru.telbevia.domain.models.domain.SortParams

class DeeplinkCatalogParser : DeeplinkParser {

    override val screen = "catalog"
    override val screenUL = "ProductList"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? {
        return when {
            // Null data means a bare catalog link, while data without an id cannot be routed and
            // gives null.
            data == null -> DeeplinkCatalogTab()
            data.id != null -> DeeplinkCatalog(
                id = data.id,
                name = data.name ?: "",
                filter = data.filter,
                sortBy = data.sortBy,
                action = data.action,
                actionId = data.actionId
            )
            else -> null
        }
    }

    override fun parse(json: String): Deeplink? {
        // Only an empty string counts as having no payload. Whitespace goes on to JSON parsing,
        // which fails and returns null.
        if (json.isEmpty()) {
            return DeeplinkCatalogTab()
        }

        // These are declared before the try so the filter step can use them. Because the catch
        // returns, they are definitely assigned after it.
        val jsonObject: JSONObject
        val catalogId: String
        val catalogName: String
        val sortParams: SortParams
        try {
            jsonObject = JSONObject(json)
            // id is the only required key. If it is missing, or the JSON cannot be parsed, the
            // method returns null.
            catalogId = jsonObject.getString("id")
            catalogName = try {
                jsonObject.getString("name")
            } catch (ignored: Exception) {
                ""
            }
            // Unknown or missing sort falls back to POPULAR
            sortParams = try {
                SortParams.values().firstOrNull { jsonObject.getString("sort_by") == it.value }
                    ?: SortParams.POPULAR
            } catch (ignored: Exception) {
                SortParams.POPULAR
            }
        } catch (ignored: Exception) {
            return null
        }

        return try {
            val filterJsonObject: JSONObject? = try {
                jsonObject.getJSONObject("filter")
            } catch (ex: Exception) {
                null
            }

            // A missing or non-object filter leaves this map empty, so {"id":"7"} gives
            // DeeplinkCatalog("7", "", {}, POPULAR).
            val filter = HashMap<String, String>()
            if (filterJsonObject != null) {
                for (key in filterJsonObject.keys()) {
                    filter[key] = filterJsonObject.getString(key)
                }
            }

            DeeplinkCatalog(catalogId, catalogName, filter, sortParams)
        } catch (ignored: Exception) {
            null
        }
    }

}
