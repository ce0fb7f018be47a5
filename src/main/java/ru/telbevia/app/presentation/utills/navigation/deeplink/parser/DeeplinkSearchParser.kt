/*
 * Builds a DeeplinkSearch carrying the search text, read from the "query" key of a JSON payload or
 * from DeeplinkData.query. Without a query, both overloads return null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearch

class DeeplinkSearchParser : DeeplinkParser {
    override val screen: String = "search"
    override val screenUL: String = "SearchByText"

    override fun parse(json: String): Deeplink? {
        return try {
            // Invalid JSON or a missing "query" key throws here and ends in null. For example,
            // {"query":"lamp"} gives DeeplinkSearch("lamp").
            val searchPlaceholder = JSONObject(json).getString("query")
            DeeplinkSearch(searchPlaceholder)
        } catch (e: Exception) {
            null
        }
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? {

        return (if (data?.query != null) {
            DeeplinkSearch(data.query)
        } else {
            null
        })
    }
}
