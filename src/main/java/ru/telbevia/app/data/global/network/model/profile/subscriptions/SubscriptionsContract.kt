/*
 * Kotlinx-serializable shapes for sending a list of subscription settings and reading back an
 * optional status reply.
 */
package ru.telbevia.app.data.global.network.model.profile.subscriptions

import kotlinx.serialization.Serializable

interface SubscriptionsContract {

    @Serializable
    data class Request(
        val subscriptions: List<Subscription>
    ) {

        /**
         * Only subscriptionName and locationId are nullable, and no field has a default, so
         * decoding fails if any field is absent.
         */
        @Serializable
        data class Subscription(
            val subscriptionId: String,
            val subscriptionName: String?,
            val subscriptionDescription: String,
            val deliveryType: DeliveryTypeResponse,
            val isActive: Boolean,
            val subscriptionPoint: String,
            val channel: String,
            val locationId: Int?
        ) {

            @Serializable
            enum class DeliveryTypeResponse {
                /**
                 * Encoded by constant name.
                 */
                PUSH, EMAIL, SMS
            }
        }
    }

    /**
     * Every field defaults to null, so an empty JSON object decodes.
     */
    @Serializable
    data class Response(
        val timestamp: String? = null,
        val status: Int? = null,
        val message: String? = null,
        val code: String? = null
    )
}
