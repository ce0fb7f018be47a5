/*
 * Builds a DeeplinkCartUnpaidNotification that carries an order ID when structured data or a JSON
 * string provides one, and carries none otherwise.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCartUnpaidNotification
import timber.log.Timber

class DeeplinkCartUnpaidNotificationParser : DeeplinkParser {

    override val screen = SCREEN
    override val screenUL = SCREEN

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink {
        // The elvis return falls back to the no-argument constructor when either data or its
        // orderID is null.
        return DeeplinkCartUnpaidNotification(data?.orderID ?: return DeeplinkCartUnpaidNotification())
    }

    override fun parse(json: String): Deeplink {
        val orderID: String? = try {
            val jsonObject = JSONObject(json)
            // optString gives an empty string for a missing key, and takeIf turns that, or any
            // blank value, into null.
            jsonObject.optString(ORDER_ID_KEY).takeIf { it.isNotBlank() }
        } catch (ignored: Exception) {
            // Malformed JSON is logged at debug level and treated as having no order ID, so the
            // parse does not fail.
            Timber.tag(TAG).d(ignored)
            null
        }

        return DeeplinkCartUnpaidNotification(orderID)
    }

    companion object {
        private const val TAG = "DeeplinkCartUnpaidNotificationParser"

        private const val SCREEN = "cartactivity"

        private const val ORDER_ID_KEY = "orderID"
    }
}
