/*
 * Pairs a numeric code and message with an OrderRegistrationModel basket.
 */
package ru.telbevia.domain.models.domain

data class UpdatePropsModel (
    val code: Int,
    val message: String,
    val basket: OrderRegistrationModel
)
