/*
 * Request body for registering an order, which Jackson reads and writes as JSON through the paired
 * constructor-parameter and getter annotations. All four top-level fields default to null, so a
 * caller can build the request with only the parts it needs. Delivery and service slots share the
 * nested Quote shape.
 */
package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

data class OrderRegistrationRequest(

    @param:JsonProperty("delivery_quotas")
    @get:JsonProperty("delivery_quotas")
    val deliveryQuotas: Quote? = null,

    @param:JsonProperty("services_quotas")
    @get:JsonProperty("services_quotas")
    val serviceQuotas: Quote? = null,

    @param:JsonProperty("services")
    @get:JsonProperty("services")
    val services: List<OrderRegistrationUiModel.Service>? = null,

    @param:JsonProperty("giftCards")
    @get:JsonProperty("giftCards")
    val giftCards: List<GiftCard>? = null
) {

    /**
     * Gift card to apply, given by its number and PIN, both of which are required.
     */
    data class GiftCard(
        @param:JsonProperty("cardNumber")
        @get:JsonProperty("cardNumber")
        val cardNumber: String,

        @param:JsonProperty("cardPin")
        @get:JsonProperty("cardPin")
        val cardPin: String
    )

    /**
     * One booked time slot: detail text, a date, a from-to time window and the service IDs it
     * covers. The IDs go under the snake_case key service_id, while the other keys stay camelCase.
     */
    data class Quote(
        @param:JsonProperty("detailService")
        @get:JsonProperty("detailService")
        val detailService: String,

        @param:JsonProperty("date")
        @get:JsonProperty("date")
        val date: String,

        @param:JsonProperty("timeFrom")
        @get:JsonProperty("timeFrom")
        val timeFrom: String,

        @param:JsonProperty("timeTo")
        @get:JsonProperty("timeTo")
        val timeTo: String,

        @param:JsonProperty("service_id")
        @get:JsonProperty("service_id")
        val serviceIds: List<String>
    )
}
