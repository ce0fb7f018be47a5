/*
 * Builds a DeeplinkAppealDetails from a JSON payload by reading its treatmentUID string.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONException
import org.json.JSONObject
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAppealDetails

class DeeplinkAppealDetailsParser : DeeplinkParser {
    override val screen = "treatmentDetails"
    override val screenUL = "TreatmentDetails"

    /**
     * Returns null instead of throwing when the text is not a JSON object or has no treatmentUID.
     * For example, {"treatmentUID":"a1"} yields DeeplinkAppealDetails("a1"), while {} yields null.
     */
    override fun parse(json: String): Deeplink? {
        try {
            with(JSONObject(json)) {
                return DeeplinkAppealDetails(getString("treatmentUID"))
            }
        } catch (ignored: JSONException) {
            return null
        }
    }
}
