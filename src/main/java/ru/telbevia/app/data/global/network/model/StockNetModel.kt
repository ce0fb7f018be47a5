/*
 * Deserializes a discount-categories payload: the required "categoriesWithDiscount" array becomes
 * discounts, and each entry is read as the nested DiscountNetModel.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StockNetModel(
    @SerialName("categoriesWithDiscount")
    val discounts: ArrayList<DiscountNetModel>
) {
    /**
     * id and name must be present, while a missing "image" or maxDiscount is left null.
     */
    @Serializable
    data class DiscountNetModel(
        val id: String, /* <id скидки> */
        val name: String, /* <название скидки> */
        @SerialName("image")
        val imageUrl: String? = null, /* <лого скидки> */
        val maxDiscount: Int? = null /* <максимальная скидка в категории> */
    )
}
