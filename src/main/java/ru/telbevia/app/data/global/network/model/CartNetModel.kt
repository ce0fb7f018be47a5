/*
 * Cart payload for kotlinx serialization; totalPrice defaults to null, so JSON may omit that
 * field.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CartNetModel(
    val count: Int,
    val items: List<Item>,
    val totalPrice: Int? = null,
) {
    @Serializable
    data class Item(
        val articul: String,
        val quantity: Int,
    )
}
