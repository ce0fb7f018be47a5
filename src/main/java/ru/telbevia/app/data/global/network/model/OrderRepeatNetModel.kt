/*
 * Jackson-mapped payload that pairs a nullable status message with the basket, parsed directly
 * into the presentation-layer OrderRegistrationUiModel.
 */
package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

data class OrderRepeatNetModel(
    @param:JsonProperty("message")
    @get:JsonProperty("message")
    val statusMessage: String?,
    @param:JsonProperty("basket")
    @get:JsonProperty("basket")
    val orderRegistrationUiModel: OrderRegistrationUiModel,
)
