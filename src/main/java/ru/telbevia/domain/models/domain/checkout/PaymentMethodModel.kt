/*
 * One payment option with a selection flag and an integer sort position.
 */
package ru.telbevia.domain.models.domain.checkout

data class PaymentMethodModel(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val sortOrder: Int
)
