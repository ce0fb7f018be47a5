/*
 * Adds one unit of a product, or of one of its options, to the cart while the feed marks that item
 * as busy. The busy key goes into the state's selected tags before the cart request. It is removed
 * only after the new cart has been tracked and published. Quantities are refreshed from the basket
 * model in the same final update.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

class AddToBasketCoroutine(
    private val viewModel: InspirationFeedViewModel,
    private val optionId: String?,
    private val articul: String,
    private val product: Product,
    private val small: ProductSmall,
    private val similar: Boolean
) {
    suspend fun run() {
        val currentState = viewModel.currentState
        val currentSelectedTags = buildSet {
            currentState?.loadingList?.let { addAll(it) }
        }.toMutableSet()
        // The key is optionId when present, else articul. Removal below must use the same rule.
        currentSelectedTags.add(optionId ?: articul)
        viewModel.updateState(SetSelectedTags(currentSelectedTags))
        val items = listOf(
            AddCartItemsRequest(
                productId = articul,
                optionId = optionId,
                quantity = 1
            )
        )
        val cart = viewModel.addCartItemsUseCase(items).toCartUiModel()
        val quantity = cart.itemsQuantity
        // Prefers the discounted total and falls back to the undiscounted one only when it is
        // null.
        val cost = cart.totals.withDiscount ?: cart.totals.withoutDiscount
        val articulList = cart.availableItems.map { it.article } +
                cart.unavailableItems.map { it.article }
        viewModel.trackProductCard(
            product,
            small,
            quantity, cost, articulList,
            if (similar) "similarForProduct" else "productCard",
            if (similar) "Похожие" else "Мини-КТ"
        )
        viewModel.cartRepository.notifyCartUiModel(cart)
        // The state may have changed while the cart was updated, so it is read again.
        val currentSelectedTags2 = buildSet {
            viewModel.currentState?.loadingList?.let { addAll(it) }
        }.toMutableSet()
        currentSelectedTags2.remove(optionId ?: articul)
        viewModel.updateState(SetQuantitiesAndSelectedTags(viewModel, currentSelectedTags2))
    }
}
