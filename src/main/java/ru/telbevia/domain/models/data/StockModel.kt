package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Модель акций
 */
@Parcelize
data class StockModel(val discounts: ArrayList<DiscountModel>): Parcelable {
    /**
     * Must be Parcelable itself so the enclosing discounts list can be parcelled.
     */
    @Parcelize
    data class DiscountModel(
        val id: String,
        val name: String,
        val imageUrl: String?,
        val maxDiscount: String?
    ): Parcelable
}
