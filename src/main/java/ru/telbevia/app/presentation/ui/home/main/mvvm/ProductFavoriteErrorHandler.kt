/*
 * Handles a failed favorite change for one product. On an uncaught exception it launches a new
 * coroutine on the given scope and dispatcher. That coroutine shows a toast matching the attempted
 * change, then passes the error to the model's UI error handler. The handler gets a retry that
 * repeats the update with the same product, flag and id.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.home.main.MainActions
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * wasFavorite is the state before the change: true selects the delete error message and false the
 * add message.
 */
internal class ProductFavoriteErrorHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: MainViewModel,
    private val wasFavorite: Boolean,
    private val product: ProductSmall,
    private val productId: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            val toastMsg = if (wasFavorite) R.string.msg_error_delete_from_favorites
            else R.string.msg_error_add_to_favorites
            model.sendAction(MainActions.ShowToast(toastMsg))
            model.uiErrorHandler().handleError(
                exception = exception,
                retry = { model.updateProductFavorite(product, wasFavorite, productId) }
            )
        }
    }
}
