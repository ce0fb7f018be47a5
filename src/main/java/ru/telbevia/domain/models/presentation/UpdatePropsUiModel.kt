/*
 * Pairs a numeric code and message with an order-registration basket model.
 */
package ru.telbevia.domain.models.presentation

data class UpdatePropsUiModel(
    val code: Int,
    val message: String,
    val basket: OrderRegistrationUiModel
)
