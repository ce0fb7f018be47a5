/*
 * Wraps one add-to-favorite request as a no-argument function; calling it repeats addToFavorite
 * with the same product id, type and article.
 */
package ru.telbevia.app.presentation.cart.mvvm

internal class AddToFavoriteLambda(viewModel: CartViewModel,
                                   productId: String,
                                   productType: String,
                                   article: String) : () -> Unit
{
    private val viewModel: CartViewModel = viewModel

    private val productId: String = productId
    private val productType: String = productType
    private val article: String = article

    override fun invoke() {
        viewModel.addToFavorite(productId, productType, article)
    }

}
