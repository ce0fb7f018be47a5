/*
 * Builder chains a router and the promo listing inputs: a nullable id, a basket-origin flag,
 * category level, promo name, sort, an Int promo id and promo type. Then build() returns the
 * component that injects a PromoProductsFragment.
 */
package ru.telbevia.app.di.catalog.products.aplusb

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.library.coreimpl.common.Optional
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.PromoProductsFragment
import ru.telbevia.domain.models.domain.SortParams

interface PromoProductsComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setId(id: String?): Builder

        fun setFromBasket(fromBasket: Boolean): Builder

        fun setCategoryLevel(categoryLevel: Int): Builder

        fun setPromoName(promoName: String?): Builder

        fun setSort(sort: SortParams?): Builder

        fun setPromoId(promoId: Int): Builder

        fun setPromoType(promoType: String?): Builder

        /**
         * Takes a nullable, star-projected Optional, so the wrapped value's type is not fixed
         * here.
         */
        fun setOpenedProduct(product: Optional<*>?): Builder

        fun build(): PromoProductsComponent
    }

    fun inject(frag: PromoProductsFragment)
}
