/*
 * Turns an uncaught failure in a favourite toggle into a user-facing error with a retry option.
 * The handler keeps the product id, articul and favourite flag of the failed request. Its retry
 * can then repeat exactly that toggle through the view model.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.library.coreui.error.UiErrorHandler

class FavoritesExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: PromoProductsViewModel,
    private val productId: String,
    private val articul: String,
    private val isFavorite: Boolean
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The error is reported from a new coroutine on the supplied dispatcher, so the handler
        // does not run wherever the failure was caught.
        scope.launch(
            context = dispatcher,
            block = {
                model.errorHandler.handleError(
                    throwable = exception,
                    onRetry = { model.toggleFavourite(productId, articul, isFavorite) }
                )
            }
        )
    }
}
