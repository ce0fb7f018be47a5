/*
 * Installed as a coroutine context element, it receives an uncaught cart-change exception and
 * launches ChangeCartItemErrorLambda in the given scope, passing product and articul so the retry
 * callback can repeat the same change.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.telbevia.domain.models.domain.ProductSmall

// Reports a failed cart change on the given dispatcher.
class ChangeCartItemExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: FavoritesPresenter,
    private val small: ProductSmall,
    private val articul: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Launching on dispatcher runs the view calls there rather than on the thread where the
        // failure surfaced.
        scope.launch(dispatcher) {
            ChangeCartItemErrorLambda(
                error = exception,
                presenter = presenter,
                small = small,
                articul = articul,
            )()
        }
    }

}
