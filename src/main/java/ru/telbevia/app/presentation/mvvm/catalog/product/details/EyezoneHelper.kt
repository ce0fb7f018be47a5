/*
 * Builds the SDK payload from a product and keeps a single listener registered on the SDK
 * singleton that forwards events to a caller-supplied callback. connect builds the payload,
 * removes any earlier listener, then registers a new one and returns the payload. The listener
 * field and the singleton's listener are set and cleared together.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import com.caltazo.sdkv2.EyezonSDK
import com.caltazo.sdkv2.EyezonSDKData
import com.caltazo.sdkv2.EyezonSDKListener

import timber.log.Timber

class EyezoneHelper {

    private var listener: EyezonSDKListener? = null

    companion object {}

    data class ProductData(
        val id: String,
        val name: String,
        val url: String?,
        val buttonId: String?,
    )

    data class Event(val eventName: String, val event: String)

    /**
     * Builds a query string from a fixed base. Title and product URL parameters are added only
     * when non-empty, so a product with an empty name and a null url gets only the base, business
     * and target parts.
     */
    private fun buildSdkData(data: ProductData): EyezonSDKData {
        val stringBuilder = StringBuilder()
        stringBuilder.apply {
            append("https://telbevia.ru/Files/eyezon.html?eyezon")
            append("&businessId=18")
            append("&target=SKU--${data.id}")
            if (data.name.isNotEmpty()) {
                append("&title=${data.name}")
            }
            if (!data.url.isNullOrEmpty()) {
                append("&productUrl=${data.url}")
            }
        }
        val general = stringBuilder.toString()
        return EyezonSDKData(
            data.buttonId,
            general,
            data.url
        )
    }

    private fun disconnect() {
        EyezonSDK.getInstance().setListener(null)
        listener = null
    }

    fun connect(data: ProductData, onEvent: (Event) -> Unit): EyezonSDKData {
        val eyezonSdkData = buildSdkData(data = data)
        // Runs before the new listener is created, so repeated connect calls replace the earlier
        // listener rather than stacking listeners.
        disconnect()
        val eyezonSdkListener = object : EyezonSDKListener {
            override fun onEvent(eventName: String, event: String) {
                // Each SDK event is wrapped in Event and passed to the caller first, then logged.
                onEvent(Event(eventName, event))
                Timber.d("EYEZON_CONSOLE: $eventName: $event")
            }
        }
        listener = eyezonSdkListener
        EyezonSDK.getInstance().setListener(eyezonSdkListener)
        return eyezonSdkData
    }
}
