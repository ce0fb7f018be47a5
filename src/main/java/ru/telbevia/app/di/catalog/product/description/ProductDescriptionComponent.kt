/*
 * Builder chains a router and product inputs, and build() returns the component that injects a
 * ProductDescriptionFragment.
 */
package ru.telbevia.app.di.catalog.product.description

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.description.ProductDescriptionFragment
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt

/**
 * Same inputs as CharacteristicsComponent minus the fragment, plus a discount id, which the
 * screen's arguments may lack.
 */
interface ProductDescriptionComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setDiscountId(discountId: String?): Builder

        /**
         * Product, mini and loyalty are non-null here, while CharacteristicsComponent accepts null
         * for all three. Only the discount id and RetailRocketType may be null.
         */
        fun setProduct(product: Product): Builder

        fun setMini(mini: MiniKt): Builder

        fun setRetailRocketType(retailRocketType: RetailRocketType?): Builder

        fun setLoyalty(loyalty: Loyalty): Builder

        fun build(): ProductDescriptionComponent
    }

    fun inject(frag: ProductDescriptionFragment)
}
