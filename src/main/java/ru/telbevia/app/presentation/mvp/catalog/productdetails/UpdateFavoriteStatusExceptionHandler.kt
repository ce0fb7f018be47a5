/*
 * Coroutine exception handler for a failed favorite toggle. It holds the product keys and the
 * favorite state from before the tap. On failure it reloads the product in a new coroutine on the
 * given dispatcher and then reports the error through the presenter.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.RetailRocketType

class UpdateFavoriteStatusExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductDetailsPresenter,
    private val articul: String,
    private val guid: String,
    private val favorite: Boolean,
    private val retailRocketType: RetailRocketType?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // cached is the inverse of favorite, the opposite of what applyFavoriteStatus passes
            // on success; for example, favorite true gives cached false.
            presenter.loadProductWithFlags(
                articul = articul,
                guid = guid,
                cached = !favorite,
                silent = false,
                retailRocketType = retailRocketType
            )
            // The error is reported only after the reload call returns.
            presenter.onLoadError(exception)
        }

    }
}
