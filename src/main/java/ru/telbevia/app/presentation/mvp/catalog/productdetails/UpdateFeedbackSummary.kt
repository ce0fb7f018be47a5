/*
 * Requests the feedback summary for the current product and prefixes its positive and negative
 * texts. If the view list has a summary block, that block is replaced with a copy that is no
 * longer loading and carries these texts, and the view body is then updated.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackSummaryBlockItem

// Update feedback summary
internal suspend fun ProductDetailsPresenter.updateFeedbackSummary() {
    // When product or its productId is null, an empty id is sent. The articul may be passed as
    // null.
    val summary = getSummaryUseCase.getSummary(product?.articul, product?.productId ?: "")
    // An empty text becomes null rather than a bare prefix. For example, "" gives null, while
    // "fast" gives the prefix followed by "fast".
    val positives = summary
        .positive
        .takeIf { it.isNotEmpty() }
        ?.let { resourceManager.getString(R.string.positives_prefix) + it }
    val negatives = summary
        .negative
        .takeIf { it.isNotEmpty() }
        ?.let { resourceManager.getString(R.string.negatives_prefix) + it }
    // если блока с обзором нет, то и обновлять нечего
    val isIncluded = viewItems.any { it is ProductFeedbackSummaryBlockItem }
    if (!isIncluded) {
        return
    }
    val oldItems = viewItems.map { oldItem ->
        when (oldItem) {
            is ProductFeedbackSummaryBlockItem -> oldItem.copy(
                isLoading = false,
                positives = positives,
                negatives = negatives
            )
            else -> oldItem
        }
    }
    setItems(oldItems.toMutableList())
    viewState.updateBody(viewItems)
}
