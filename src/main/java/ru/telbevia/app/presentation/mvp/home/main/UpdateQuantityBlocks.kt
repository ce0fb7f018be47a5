/*
 * Redraws the main screen blocks after a basket quantity change, then reports each articul in
 * lastUpdatedProducts as completed and clears those articuls.
 */
package ru.telbevia.app.presentation.mvp.home.main

import ru.telbevia.app.domain.global.models.BannerWithPins

internal fun MainPresenter.updateQuantityBlocks(pins: BannerWithPins?) {
    viewState.updateRetailRocketProducts(products = getRetailRocketBlocks())
    viewState.updateMainBlock(block = getPrimaryBlock()?.contents)
    viewState.updateListOnPins(pins?.items)
    val updated = mutableListOf<String>()
    lastUpdatedProducts.forEach { articul ->
        viewState.onBasketChangeCompleted(articul = articul)
        updated.add(articul)
    }
    // Removes just the articuls reported above, once the loop has finished.
    lastUpdatedProducts.removeAll(updated)
}
