/*
 * Holds one product's catalogue data as a Parcelable value, along with mutable per-screen state
 * such as favorite, loading and cart quantity. The companion extension builds a copy with that
 * state taken from caller-supplied lookups and leaves the source object unchanged.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcel writing and reading from the primary constructor properties, so any
 * property added there is carried through parcelling.
 */
@Parcelize
data class ProductSmall(
    val id: String,
    val name: String,
    val prices: Price,
    val image: String?,
    val images: List<String>? = null,
    val squareImages: List<String>? = null,
    val rating: Float = 0.0f,
    val isBestPrice: Boolean = false,
    val articul: String? = null,

    var size: String? = null,
    var otherSizesCount: Int? = null,

    val tags: List<Tag>? = null,
    val colors: List<ProductColorModel>? = null,
    val otherColorsCount: Int? = null,

    val statusText: String? = null,
    val status: Status? = null,
    var favorites: Boolean = false,
    var isLoading: Boolean = false,
    val numberOfReviews: String? = null,
    val isAvailable: Boolean = false,
    var quantity: Int = 0,
    var discountId: String? = null,
    val categoryId: String? = null,
    val categoryTitle: String? = null,
    val categoryPath: String? = null,
    val categoryType: String? = null,
    var color: String? = null, // цвет товара
    val type: String? = null,
    val isAndroidArAvailable: Boolean = false,
    var lastVisibleImage: String? = null,

    val inStock: Int = 0,
    val amount: Int = 0,
    val planningOnline: Boolean = false,
    val bonusForBuy: Double = 0.0,
    val mattressHardness: String? = null,
    val optionsText: String? = null,

    val discount: Int? = null,
    val tdd: Boolean? = null,
    val source: String? = null,
) : Parcelable {

    /**
     * Because the extension is declared inside the companion, it can only be called where the
     * companion is in scope or the function is imported.
     */
    companion object {
        // Applies locally tracked favorite, loading and cart quantity state, matched by articul or id
        fun ProductSmall.copyWithLocalChanges(
            isFavoriteList: List<String>,
            isLoadingList: List<String>,
            quantityMap: Map<String, Int>,
        ): ProductSmall {
            // A null articul matches no entry, so the id alone decides in that case.
            val isLoading = isLoadingList.contains(articul) || isLoadingList.contains(id)
            val isFavorite = isFavoriteList.contains(articul) || isFavoriteList.contains(id)
            // Unlike the two checks above, the key is articul when present and id otherwise. With
            // articul "A1", id "7" and map {"7" to 2}, quantity becomes 0.
            val countInCart = quantityMap.getOrDefault(articul ?: id, 0)
            return this.copy(
                favorites = isFavorite,
                isLoading = isLoading,
                quantity = countInCart
            )
        }
    }
}
