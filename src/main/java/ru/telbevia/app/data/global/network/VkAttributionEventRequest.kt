/*
 * Builds the JSON body for an attribution event: a fixed gate and platform wrap a hashed phone
 * number and one custom event with a product id, an optional value and a timestamp in seconds.
 */
package ru.telbevia.app.data.global.network

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VkAttributionEventRequest(
    @EncodeDefault
    val eventGate: String? = VK_EVENT_GATE,
    val eventName: String,
    val eventData: EventData,
) {

    @Serializable
    data class EventData(
        @SerialName("phone_md5")
        val phoneHash: String,
        @EncodeDefault
        val platform: String? = PLATFORM,
        val event: Event,
    ) {

        @Serializable
        data class Event(
            val customEventName: String,
            val customEventParams: CustomEventParams,
            @EncodeDefault
            val eventTimestamp: String? = getEventTimestampInSeconds(),
        ) {

            @Serializable
            data class CustomEventParams(
                val productId: String,
                val value: String? = null,
            )
        }
    }

    companion object {
        private const val VK_EVENT_GATE = "VkFsa"
        private const val PLATFORM = "android"
        private const val DIVISOR_BY_THOUSAND = 1000

        private fun getEventTimestampInSeconds(): String = (System.currentTimeMillis() / DIVISOR_BY_THOUSAND).toString()
    }
}
