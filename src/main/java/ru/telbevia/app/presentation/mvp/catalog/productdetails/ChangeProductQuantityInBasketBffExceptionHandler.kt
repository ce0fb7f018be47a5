/*
 * Handles exceptions from coroutines that change basket quantities. On failure it launches a new
 * coroutine in the given scope and dispatcher, which switches off the cart progress indicator and
 * passes the exception to the presenter's load error handling.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The supplied key becomes this element's context key.
 */
class ChangeProductQuantityInBasketBffExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductDetailsPresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The presenter calls run on the given dispatcher, and progress is cleared before the
        // error is reported.
        scope.launch(dispatcher) {
            presenter.setInCartProgress(false)
            presenter.onLoadError(exception)
        }
    }
}
