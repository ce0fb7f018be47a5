/*
 * Declares the component for the related-products bottom sheet: its Builder takes the articul,
 * product name and screen type through chained setters, then build returns it.
 */
package ru.telbevia.app.di.catalog.relatedproducts

import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.domain.models.domain.PageType

interface RelatedProductsComponent {

    fun inject(frag: RelatedProductsBottomSheetFragment)

    interface Builder {

        fun setArticul(articul: String): Builder
        fun setProductName(productName: String): Builder
        fun setScreenType(screenType: PageType): Builder

        fun build(): RelatedProductsComponent

    }
}
