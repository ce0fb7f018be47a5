/*
 * Coroutine exception handler for the add-to-cart call. On failure it launches a new coroutine in
 * the given scope and dispatcher. That coroutine first resets the loading state through
 * AddToBasketClearState, then passes the exception to model.context.handle. It supplies two
 * callbacks: one shows the error message, and the other retries the same product with the same
 * location, utmSource and isSilent.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.ProductSmall

internal class AddToBasketExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: MainViewModel,
    private val small: ProductSmall,
    private val location: String,
    private val utmSource: String,
    private val isSilent: Boolean
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
override fun handleException(context: CoroutineContext, exception: Throwable) {
scope.launch(dispatcher) {
model.updateState(AddToBasketClearState(model))
model.context.handle(
exception,
AddToBasketShowError(model),
AddToBasketRetry(model, small, location, utmSource, isSilent)
)
}
}
}
