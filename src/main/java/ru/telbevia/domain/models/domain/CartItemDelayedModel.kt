/*
 * Pairs an item id with a flag saying whether it is delayed.
 */
package ru.telbevia.domain.models.domain

data class CartItemDelayedModel(
    val id: String,
    val isDelayed: Boolean
)
