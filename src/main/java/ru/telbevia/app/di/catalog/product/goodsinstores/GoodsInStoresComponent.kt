/*
 * Builder chains a router and a list of items, and build() returns the component that injects a
 * GoodsInStoresFragment.
 */
package ru.telbevia.app.di.catalog.product.goodsinstores

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores.GoodsInStoresFragment

interface GoodsInStoresComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        /**
         * Star projection, so any ArrayList is accepted and its elements are typed only as Any?.
         */
        fun setItems(items: ArrayList<*>): Builder

        fun build(): GoodsInStoresComponent
    }

    fun inject(frag: GoodsInStoresFragment)
}
