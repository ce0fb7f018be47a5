/*
 * Redraws the product, primary and pin blocks after a favorites click, then marks the clicked
 * articul in the pin and hits lists.
 */
package ru.telbevia.app.presentation.mvp.home.main

import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClick

internal fun MainPresenter.updateFavoritesBlocks(pins: BannerWithPins?, favoritesClick: FavoritesClick) {
    viewState.updateRetailRocketProducts(products = getRetailRocketBlocks())
    viewState.updateMainBlock(block = getPrimaryBlock()?.contents)
    viewState.updateListOnPins(pins?.items)
    // A null articul is sent as an empty string.
    viewState.updateFavoritesListOnPins(favoritesArticul = favoritesClick.articul ?: "")
    viewState.updateFavoritesHitsBlock(favoritesArticul = favoritesClick.articul ?: "")
}
