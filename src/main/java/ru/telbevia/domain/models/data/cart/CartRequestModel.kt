/*
 * Describes the cart request body for kotlinx.serialization, with defaults for quantity, new_order
 * and offers.
 */
package ru.telbevia.domain.models.data.cart

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartRequestModel(
    val articul: String?,
    val quantity: Int = 1,
    @EncodeDefault @SerialName("new_order") val newOrder: String = "Y",
    @SerialName("retail_block") val retailBlock: String?,
    val offers: Map<String, Int>? = null
)
