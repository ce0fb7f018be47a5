/*
 * Handles a failed favorite update by launching, on the supplied scope and dispatcher, a coroutine
 * that shows an error snack and then passes the throwable to uiErrorHandler. The original update's
 * arguments are captured at construction so the error path can call applyFavoriteUpdate with them.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

class UpdateProductFavoriteExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: InspirationFeedViewModel,
    private val favorite: Boolean,
    private val product: Product?,
    private val small: ProductSmall?,
    private val itemId: String,
    private val productId: String,
    private val similar: Boolean
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // When favorite is true the delete-failure string is shown, otherwise the add-failure
            // one, with 1800L as the snack's first argument.
            model.sendAction(
                InspirationsFeedActions.ShowSnack(
                    1800L,
                    model.resourceManager.getString(if (favorite) R.string.msg_error_delete_from_favorites else R.string.msg_error_add_to_favorites)
                )
            )
            // The onError lambda hands the captured arguments back to the view model's
            // applyFavoriteUpdate unchanged.
            model.uiErrorHandler.handleError(throwable = exception, onError = {
                model.applyFavoriteUpdate(product, small, itemId, productId, favorite, similar)
            })
        }
    }
}
