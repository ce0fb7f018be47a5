/*
 * Coroutine exception handler for an add-to-cart launch that keeps the item's arguments so
 * recovery can retry it. Its key is CoroutineExceptionHandler, so a root coroutine whose context
 * includes it routes uncaught exceptions here. Each exception starts a new coroutine in the given
 * scope and dispatcher, which runs the error coroutine.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

class AddToBasketExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: InspirationFeedViewModel,
    private val product: Product,
    private val small: ProductSmall,
    private val optionId: String?,
    private val articul: String,
    private val similar: Boolean
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Launching lets recovery run on the given dispatcher rather than on the failing
        // coroutine's thread.
        scope.launch(dispatcher) {
            AddToBasketErrorCoroutine(
                exception = exception,
                viewModel = viewModel,
                product = product,
                small = small,
                optionId = optionId,
                articul = articul,
                similar = similar
            ).run()
        }
    }
}
