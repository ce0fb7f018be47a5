/*
 * Handles a failure in the coroutine that loads the feedback summary by launching a follow-up on
 * the given scope and dispatcher. The follow-up clears the summary block in the presenter's item
 * list and redraws the body. If the list has no ProductFeedbackSummaryBlockItem, nothing changes.
 * The key passed in becomes this element's context key.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackSummaryBlockItem

/**
 * При ошибке загрузки обзора отзывов снимает с блока состояние загрузки и очищает его содержимое.
 */
class FeedbackSummaryExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductDetailsPresenter,
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // если блока с обзором нет, то и обновлять нечего
            val summaryItem = presenter.viewItems.any { it is ProductFeedbackSummaryBlockItem }
            if (!summaryItem) return@launch
            // Only summary blocks are replaced, each with a copy that has loading off and both
            // texts null; other items keep their place.
            val oldItems = presenter.viewItems.map {
                when (it) {
                    is ProductFeedbackSummaryBlockItem -> it.copy(isLoading = false, positives = null, negatives = null)
                    else -> it
                }
            }
            presenter.setItems(oldItems.toMutableList())
            // This reads presenter.viewItems after setItems, so swapping the two calls would
            // redraw the old list.
            presenter.viewState.updateBody(presenter.viewItems)
        }
    }
}
