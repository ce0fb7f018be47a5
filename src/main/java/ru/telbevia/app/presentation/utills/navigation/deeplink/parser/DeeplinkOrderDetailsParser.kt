/*
 * Builds order-details deeplinks for the "personal/orders/order" route. Only the JSON overload and
 * parseOrder can supply an order id; the server-model overload ignores data and yields a deeplink
 * without one.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import org.json.JSONObject
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderDetails
import timber.log.Timber

class DeeplinkOrderDetailsParser : DeeplinkParser {

    override val screen: String
        get() = "personal/orders/order"

    override val screenUL: String
        get() = "OrderDetails"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink = DeeplinkOrderDetails()

    override fun parse(json: String): Deeplink {
        // Malformed JSON or a missing "orderUID" key throws; the error is logged and param becomes
        // null, so {"orderUID":"A1"} gives DeeplinkOrderDetails("A1") while {} still returns a
        // deeplink, with a null id.
        val param: String? = try {
            JSONObject(json).getString("orderUID")
        } catch (e: Exception) {
            Timber.tag(TAG).d(e)
            null
        }
        Timber.tag(TAG).d("dictionary = $param")
        return DeeplinkOrderDetails(param)
    }

    /**
     * Wraps an id the caller already holds, skipping JSON; it is not a DeeplinkParser member.
     */
    fun parseOrder(orderId: String): Deeplink = DeeplinkOrderDetails(orderId)

    companion object {
        const val TAG = "DeeplinkOrderDetailsParser.TAG"
    }
}
