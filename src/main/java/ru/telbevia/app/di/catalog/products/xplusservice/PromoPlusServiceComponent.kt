/*
 * Declares the component for the promo plus-service fragment, assembled by a Builder from the
 * promo data, the router and the opened product.
 */
package ru.telbevia.app.di.catalog.products.xplusservice

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.PromoPlusServiceFragment
import ru.telbevia.domain.models.domain.Product

interface PromoPlusServiceComponent {

    fun inject(frag: PromoPlusServiceFragment)

    /**
     * Each setter returns the Builder, so calls chain before build.
     */
    interface Builder {

        fun setPromoData(promoData: Product.Promo) : Builder

        fun setRouter(router: Router): Builder

        fun setOpenedProduct(openedProduct: Product): Builder

        fun build() : PromoPlusServiceComponent

    }

}
