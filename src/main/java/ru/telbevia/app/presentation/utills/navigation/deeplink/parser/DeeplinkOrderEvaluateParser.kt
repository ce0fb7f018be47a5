/*
 * Builds order-review deeplinks for the "evaluate-order" route. The overloads differ on partial
 * ids: the JSON path needs both keys present, while the server-model path accepts either one
 * alone.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderEvaluate

class DeeplinkOrderEvaluateParser: DeeplinkParser {

    override val screen: String
        get() = "evaluate-order"

    override val screenUL: String
        get() = "ReviewForOrder"

    override fun parse(json: String): Deeplink? {
        // Empty text returns null before any parsing; malformed JSON or a missing key also lands
        // in the catch and yields null.
        if (json.isEmpty()) return null
        return try {
            val jsonObject = JSONObject(json)
            DeeplinkOrderEvaluate(
                jsonObject.getString("orderUID"),
                jsonObject.getString("preOrderUID")
            )
        } catch (e: Exception){
            null
        }
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? =
        when {
            data == null -> null
            // Null only when both ids are absent, so orderUID "A" with a null preOrderUID yields
            // DeeplinkOrderEvaluate("A", null).
            data.orderUID == null && data.preOrderUID == null -> null
            else -> DeeplinkOrderEvaluate(data.orderUID, data.preOrderUID)
        }
}
