/*
 * Fetches recommended products for the articles in a cart and stores them in the view model's
 * state. The Rx call is awaited as a suspend call. The recommendations are then marked as not yet
 * viewed. One state update then raises the impression epoch and, only when
 * isRecommendationRedesign is set, builds a RecBlockDI stored as emptyCartRecBlockItem.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.CartUiModel

internal suspend fun CartViewModel.loadRecommendedProducts(cartUiModel: CartUiModel) {
    val checkedArticles = getAllItemsArticlesFor(cartUiModel)
    val recommendedBlock = cartRepository.getRecommendedProducts(checkedArticles).await()

    setRecommendationsViewedFor(false)

    mutableState.update {
        // Each load raises the epoch by one, for example from 3 to 4. The same value goes into the
        // block item and into the state.
        val impressionEpoch = it.recommendationImpressionEpoch + 1
        val emptyCartRecBlockItem = if (it.isRecommendationRedesign) {
            RecBlockDI(
                retailRocketType = RetailRocketType.BUY_WITH_THIS_PRODUCT_CART,
                scrollToLeftEdge = false,
                headerText = resourceManager.getString(R.string.order_registration_recommended_products_title),
                recBlockItems = mapRecBlockProductsFor(recommendedBlock.products),
                impressionEpoch = impressionEpoch,
                useBottomPadding = false,
                backgroundColor = R.color.ui_primary_white,
                paddingTop = 0.025f
            )
        } else {
            null
        }
        it.copy(
            recommendedBlock = recommendedBlock,
            emptyCartRecBlockItem = emptyCartRecBlockItem,
            recommendationImpressionEpoch = impressionEpoch
        )
    }
}
