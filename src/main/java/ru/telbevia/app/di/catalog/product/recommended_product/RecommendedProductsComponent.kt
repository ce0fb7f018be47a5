/*
 * Declares injection for the recommended products bottom sheet dialog; its Builder takes a list of
 * RecommendedProductModel items, which may be empty but not null.
 */
package ru.telbevia.app.di.catalog.product.recommended_product

import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.presentation.ui.recommended.RecommendedProductsAddedBottomSheetDialog

interface RecommendedProductsComponent {

    fun injectRecommendedProductsDialog(fragment: RecommendedProductsAddedBottomSheetDialog)

    interface Builder{
        fun build(): RecommendedProductsComponent
        fun setProducts(products: List<RecommendedProductModel>): Builder
    }
}
