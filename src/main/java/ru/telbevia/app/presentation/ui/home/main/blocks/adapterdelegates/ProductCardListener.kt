/*
 * Callbacks for product card actions (open, long press, favorite, add to cart, share), each given
 * the ProductSmall it concerns.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates

import ru.telbevia.domain.models.domain.ProductSmall

interface ProductCardListener {
    fun onProductClick(product: ProductSmall)
    fun onProductLongClick(product: ProductSmall)
    fun onFavoriteClick(productSmall: ProductSmall)
    fun onAddToCartClick(product: ProductSmall)
    fun onShareClick(product: ProductSmall)
}
