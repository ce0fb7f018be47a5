/*
 * Injects ShopTransportFragment. Its Builder takes no inputs, so build() is the only call needed.
 */
package ru.telbevia.app.di.home.shops.shoptransport

import ru.telbevia.app.presentation.ui.home.shops.ways.ShopTransportFragment

interface ShopTransportComponent {

    fun injectShopTransport(fragment: ShopTransportFragment)

    interface Builder {
        fun build(): ShopTransportComponent
    }
}
