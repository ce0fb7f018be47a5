/*
 * Builder chains a router, a nullable articul and a non-null product id, and build() returns the
 * component that injects a GoodsInSetFragment.
 */
package ru.telbevia.app.di.catalog.product.goodsinset

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset.GoodsInSetFragment

interface ProductGoodsInSetComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setArticul(articul: String?): Builder

        fun setProductId(productId: String): Builder

        fun build(): ProductGoodsInSetComponent
    }

    fun inject(frag: GoodsInSetFragment)
}
