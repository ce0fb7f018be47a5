/*
 * Performs a cart change and syncs the screen: runs the add or change-quantity use case, maps the
 * result to a cart UI model, calls tracking, publishes the model via cartRepository, then updates
 * the view and available quantity, with view calls switched to Dispatchers.Main.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.domain.ProductSmall

class ChangeCartItemLambda(
    private val changeQuantity: Boolean,
    private val presenter: FavoritesPresenter,
    private val items: List<ProductSmall>,
    private val small: ProductSmall,
    private val articul: String

) {
    suspend operator fun invoke() {
        val cartModel = if (!changeQuantity) {
            presenter.addCartItemsUseCase.addCartItems(items = items)
        } else {
            presenter.changeCartItemsQuantityUseCase.changeCartItemsQuantity(items = items)
        }.toCartUiModel()

        // When changeQuantity is true, the change is tracked as a delete from the cart.
        if (changeQuantity) {
            presenter.trackDeleteFromCart(small)
        } else {
            // The tracked price is the discounted total, falling back to the undiscounted total
            // when withDiscount is null.
            presenter.callTrackProductView(
                small,
                articul = articul,
                price = cartModel.totals.withDiscount ?: cartModel.totals.withoutDiscount
            )
        }

        presenter.cartRepository.notifyCartUiModel(cartModel)
        withContext(Dispatchers.Main) {
            presenter.viewState.updateLastViewedProduct(presenter.articulOrIdOf(small))
        }

        presenter.callUpdateAvailableQuantity(
            cartModel = cartModel,
            obtainedItem = small
        )

        withContext(Dispatchers.Main) {
            presenter.viewState.showLastViewedProducts(presenter.products)
        }
    }
}
