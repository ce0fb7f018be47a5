/*
 * Serializable lists of discount shops and discount categories. Each list defaults to empty when
 * absent from the data.
 */
package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
data class DiscountsNetModel(
    val shops: ArrayList<DiscountShop> = arrayListOf(),
    val categories: ArrayList<DiscountCategory> = arrayListOf(),
) {
    @Parcelize
    @Serializable
    data class DiscountShop(
        val id: String,
        val name: String,
    ) : Parcelable

    /**
     * id and name are required; icon and description default to null when absent.
     */
    @Serializable
    data class DiscountCategory(
        val id: String,
        val name: String,
        val icon: String? = null,
        val description: String? = null,
    )
}
