/*
 * Exception handler for a favorites toggle. On any uncaught failure it launches a coroutine on the
 * given dispatcher that shows a toast and then resets the favorites progress on the view.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows the favorites error and resets the progress on the given dispatcher.
class ProductsPresenterFavoritesExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductsPresenter,
    private val isFavorite: Boolean
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception itself is not passed on. Only the isFavorite flag captured at construction
        // shapes the toast.
        scope.launch(dispatcher) {
            presenter.viewState.showAddToFavoritesErrorToast(isFavorite)
            presenter.viewState.resetFavoritesProgress()
        }
    }
}
