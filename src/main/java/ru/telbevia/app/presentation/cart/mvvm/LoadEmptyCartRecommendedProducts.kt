/*
 * Fetches the empty basket recommendation block and stores it in cart state. A missing or failed
 * response sets only warningMsg. A successful one marks recommendations as not viewed, bumps the
 * impression epoch and, under the redesign flag, builds the cart list item.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.RetailBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.domain.models.domain.RetailRocketType

suspend fun loadEmptyCartRecommendedProducts(viewmodel: CartViewModel) {
    val emptyBasketKey = RetailBlock.EMPTY_BASKET.getBlockId()
    val recommendations = viewmodel.cartRepository.getRecBlocks(categoryId = null, key = emptyBasketKey)

    // Any status other than 1 counts as failure; warningMsg becomes the first error's message, or
    // null when the response or its errors are absent.
    if (recommendations == null || recommendations.status != 1) {
        viewmodel.mutableState.update { state ->
            state.copy(warningMsg = recommendations?.errors?.firstOrNull()?.message)
        }
        return
    }

    viewmodel.setRecommendationsViewedFor(viewAppeared = false)

    viewmodel.mutableState.update { state ->
        val itemsCount = state.recommendationImpressionEpoch + 1
        state.copy(
            recBlocks = recommendations,
            recommendationImpressionEpoch = itemsCount,
            fullCartRecBlockItem = if (state.isRecommendationRedesign) {
                RecBlockDI(
                    retailRocketType = RetailRocketType.EMPTY_BASKET,
                    shimmerVisible = false,
                    title = viewmodel.resourceManager.getString(R.string.cart_recommendations_viewed_before),
                    products = viewmodel.mapRecBlockProductsFor(recommendations.products),
                    impressionEpoch = itemsCount,
                    isCompact = false,
                    imageBackgroundColorRes = R.color.ui_primary_white,
                    imageOverlayOpacity = 0.025f,
                )
            } else {
                null
            }
        )
    }
}
