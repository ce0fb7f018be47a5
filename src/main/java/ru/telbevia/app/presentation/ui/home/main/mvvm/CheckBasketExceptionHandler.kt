/*
 * Coroutine exception handler for the basket check. On failure it launches in the given scope and
 * dispatcher, then sets the basket's count and total price to zero and emits the basket through
 * basketNotifier. It maps the exception and, based on the error type, picks the callback for
 * model.context.handle.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.library.coreapi.network.ErrorWrapper

internal class CheckBasketExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: MainViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
override fun handleException(context: CoroutineContext, exception: Throwable) {
scope.launch(dispatcher) {
model.basket.count = 0
model.basket.totalPrice = 0
model.basketNotifier.emit(model.basket)

val error = model.errorMapper.map(exception)

// An Unauthorized error shows a session message; any other error is only logged.
if (error is ErrorWrapper.Unauthorized) {
model.context.handle(
exception,
CheckBasketSessionError(model)
)
} else {
model.context.handle(
exception,
CheckBasketLogError
)
}
}
}
}
