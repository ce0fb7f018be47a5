/*
 * Immutable state of a recommended-products block: identity, products, total-price texts and
 * numeric totals, each defaulting to empty, zero, false or null so an empty block needs no
 * arguments.
 */
package ru.telbevia.app.domain.screens.productdetails.recommended

data class RecommendedProductsBlockModel(
    val blockId: String? = null,
    val name: String? = null,
    val products: List<RecommendedProductModel> = emptyList(),
    val totalCount: Int = 0,
    val totalPriceSummaryText: String = "",
    val totalPriceTag: Tag = Tag("", 0, 0),
    val totalPrice: String = "",
    val oldTotalPrice: String = "",
    val hasSelectedProducts: Boolean = false,
    val markupId: String? = null,
    val isLoadedSuccessfully: Boolean = false,
    val totalPriceValue: Int = 0,
    val oldPriceValue: Int = 0,
    val discountValue: Int = 0
)
