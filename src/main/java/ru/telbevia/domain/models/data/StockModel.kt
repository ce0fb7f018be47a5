package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Модель акций
 */
@Parcelize
data class StockModel(val discounts: ArrayList<DiscountModel>): Parcelable {
    /**
     * One promotion: its name, period, description, terms (HTML) and the products it covers.
     */
    @Parcelize
    data class PromotionModel(
        val name: String,
        val period: String,
        val description: String,
        val terms: String,
        val products: ArrayList<ProductSmall>?
    ): Parcelable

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
