/*
 * Callbacks from the banner-with-pins block to its host: pin and page selection, pin clicks with
 * their source, and favourite toggles with or without a banner id.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins

import ru.telbevia.domain.models.domain.ProductSmall

interface BannerWithPinsListener {
    fun onPinProductSelected(position: Int)

    fun onBannerPinProductFavoriteChanged(product: ProductSmall, bannerId: String, isRemove: Boolean)

    fun onProductFavoriteChanged(product: ProductSmall, isRemove: Boolean)

    fun onPinProductClicked(articul: String, pinSource: String)

    fun onBannerPageSelected(position: Int)
}
