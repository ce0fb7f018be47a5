/*
 * Serializable request body holding a required, non-null list of products.
 */
package ru.telbevia.app.data.global.network.model.bff.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyRequestNetModel(
    val products: List<ProductObjectNetModel>
)
