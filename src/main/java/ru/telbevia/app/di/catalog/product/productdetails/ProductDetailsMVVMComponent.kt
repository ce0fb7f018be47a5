/*
 * This product details builder takes a single ProductDetailsArgs alongside the router instead of
 * one setter per value. Then build() returns the component that injects a
 * ProductDetailsMVVMFragment.
 */
package ru.telbevia.app.di.catalog.product.productdetails

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsArgs
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment

interface ProductDetailsMVVMComponent {
    interface Builder {

        fun setRouter(router: Router): Builder

        fun setArgs(args: ProductDetailsArgs): Builder

        fun build(): ProductDetailsMVVMComponent
    }

    fun inject(fragment: ProductDetailsMVVMFragment)
}
