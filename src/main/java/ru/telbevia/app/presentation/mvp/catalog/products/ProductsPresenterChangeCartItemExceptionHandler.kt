/*
 * Exception handler for a cart change on one product. On any uncaught failure it launches a
 * coroutine that first refreshes that product and then shows the exception. Because it is built
 * with CoroutineExceptionHandler.Key, a coroutine context finds it as its exception handler.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.ProductSmall

// Refreshes the product and reports the failure of a cart change on the given dispatcher.
class ProductsPresenterChangeCartItemExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductsPresenter,
    private val product: ProductSmall
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException may run on the thread where the failure happened, so the presenter calls
        // are moved onto the given dispatcher.
        scope.launch(dispatcher) {
            presenter.refreshProduct(product)
            presenter.showError(exception)
        }
    }
}
