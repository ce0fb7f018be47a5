/*
 * Exception handler for fast-filter loading. It passes any uncaught exception to the presenter's
 * showError inside a coroutine launched in the given scope and on the given dispatcher.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reports a failure of loading the fast filters on the given dispatcher.
class ProductsPresenterFetchFastFiltersExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductsPresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Unlike the cart handler, nothing is refreshed before the error is shown.
        scope.launch(dispatcher) {
            presenter.showError(exception)
        }
    }
}
