/*
 * Coroutine exception handler that routes uncaught failures to the presenter's UI error handler,
 * and that handler passes a message to the view's error display.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectLocationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductDetailsPresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not suspending, so the handling runs in a new coroutine in the given
        // scope and dispatcher.
        scope.launch(dispatcher) {
            presenter.uiErrorHandler.handle(exception, { message -> presenter.viewState.showError(message) })
        }

    }
}
