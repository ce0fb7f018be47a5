/*
 * A coroutine exception handler that captures one query and its tracking flag, and turns any
 * uncaught failure in that search into a call to the presenter's search-error handling.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reports a failed search back to the presenter on the given dispatcher.
class SearchErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: SearchProductsPresenter,
    private val query: String,
    private val tracking: Boolean,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The failure is not handled on the thread that threw it. A new coroutine is launched in the
     * given scope on the given dispatcher. If that scope is already cancelled, the presenter may
     * never be told.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            presenter.handleSearchError(exception, query, tracking)
        }
    }
}
