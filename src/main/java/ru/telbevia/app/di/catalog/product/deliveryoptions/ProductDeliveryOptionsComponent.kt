/*
 * Builder chains a router and a non-null product, and build() returns the component that injects a
 * ProductDeliveryOptionsFragment. Each setter returns the Builder, so the calls can be chained.
 */
package ru.telbevia.app.di.catalog.product.deliveryoptions

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.ProductDeliveryOptionsFragment
import ru.telbevia.domain.models.domain.Product

interface ProductDeliveryOptionsComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setProduct(product: Product): Builder

        fun build(): ProductDeliveryOptionsComponent
    }

    fun inject(frag: ProductDeliveryOptionsFragment)
}
