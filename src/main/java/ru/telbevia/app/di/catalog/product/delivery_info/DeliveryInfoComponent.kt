/*
 * Builder chains a router, a non-null product and a courier-delivery flag, and build() returns the
 * component that injects a DeliveryInfoFragment.
 */
package ru.telbevia.app.di.catalog.product.delivery_info

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.DeliveryInfoFragment
import ru.telbevia.domain.models.domain.Product

interface DeliveryInfoComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setProduct(product: Product): Builder

        /**
         * Plain Boolean, so the flag has no null state.
         */
        fun setDeliveryByCourier(deliveryByCourier: Boolean): Builder

        fun build(): DeliveryInfoComponent
    }

    fun inject(frag: DeliveryInfoFragment)
}
