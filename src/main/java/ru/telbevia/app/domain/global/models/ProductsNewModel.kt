/*
 * Describes one page of a product listing: category name, total count, product cards, related
 * categories, a plashka and a promo block. The nested types hold data only, and of them only
 * RelatedCategory is Parcelable.
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.telbevia.app.data.global.network.model.PriceNetModel
import ru.telbevia.app.data.global.network.model.ProductSmallNetModel
import ru.telbevia.domain.models.data.TagNetModel
import ru.telbevia.domain.models.domain.Plashka

/**
 * Every field is nullable, so callers must handle each part being absent, and totalCount is kept
 * apart from the size of items.
 */
data class ProductsNewModel(
    val categoryName: String?,
    val totalCount: Int?,
    val items: List<ProductSmallModel>?,
    val relatedCategories: List<RelatedCategory>?,
    val plashka: Plashka?,
    val promo: Promo?,
) {

    @Parcelize
    data class RelatedCategory(
        val id: String,
        val name: String,
        val depth: Int? = null,
        val count: Int? = null,
    ) : Parcelable

    data class Promo(
        val isActive: Boolean? = null,
        val image: String? = null,
        val title: String? = null,
        val text: String? = null,
        val link: String? = null,
    )

    /**
     * quantity and discountId are var and feed the generated equals and hashCode, so changing them
     * alters the equality of an instance already stored in a set or map.
     */
    data class ProductSmallModel(
        val id: String,
        val name: String,
        val prices: PriceNetModel,
        val image: String,
        val images: ArrayList<String>?,
        val rating: Float,
        val isBestPrice: Boolean,
        val articul: String?,
        val size: String?,
        val otherSizesCount: Int?,
        val tags: List<TagNetModel>?,
        val statusText: String?,
        val status: Status,
        val favorites: Boolean,
        val numberOfReviews: String?,
        val isAvailable: Boolean,
        var quantity: Int = 0,
        var discountId: String?,
        val categoryId: String?,
        val categoryTitle: String?,
        val categoryPath: String?,
        val categoryType: String?,
        val color: String? = null,
        val colors: List<ProductSmallNetModel.ProductColorNetModel>? = null,
        val otherColorsCount: Int? = null,
        val isAndroidArAvailable: Boolean = false,
        val type: String?,
        val inStock: Int,
        val isPlanningOnline: Boolean,
        val bonusForBuy: Double,
        val optionsText: String?,
    ) {
        /**
         * Its isAvailable is separate from the product's own isAvailable, and nothing here keeps
         * the two in step.
         */
        data class Status(
            var isAvailable: Boolean,
            var text: String,
        )
    }
}
