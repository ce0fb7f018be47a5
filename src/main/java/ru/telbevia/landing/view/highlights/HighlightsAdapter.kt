package ru.telbevia.landing.view.highlights

import ru.telbevia.landing.model.ProductItem
import ru.telbevia.landing.view.product.ProductsAdapter

/**
 * The horizontal product strip of a highlights block: the landing product card with the basket
 * counter; the favourite icon answers only when enableFavorites is set.
 */
class HighlightsAdapter(
    host: String,
    highlightsList: List<ProductItem>,
    onAddToBasket: (ProductItem) -> Unit,
    onRemoveFromBasket: (ProductItem) -> Unit,
    toProduct: (ProductItem) -> Unit,
    enableFavorites: Boolean,
    onUpdateFavorites: (ProductItem, String?) -> Unit,
) : ProductsAdapter(
    host = host,
    list = highlightsList,
    onOrderClick = onAddToBasket,
    onRemoveFromCart = onRemoveFromBasket,
    onToProduct = toProduct,
    showBasketCounter = true,
    onUpdateFavorites = { item, title -> if (enableFavorites) onUpdateFavorites(item, title) },
    onUpdateScale = { _, _ -> },
) {

    fun setProducts(products: List<ProductItem>) = updateProducts(products)

    fun setFavorites(products: List<ProductItem>) = updateAvailability(products)
}
