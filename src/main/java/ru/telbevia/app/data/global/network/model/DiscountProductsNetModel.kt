/*
 * Decodes a serialized object's totalCount and items keys into a count and product list.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing.
 */
@Serializable
data class DiscountProductsNetModel (

    @SerialName("totalCount")
    val totalCount: Int,

    @SerialName("items")
    val items: ArrayList<ProductSmallNetModel>

)
