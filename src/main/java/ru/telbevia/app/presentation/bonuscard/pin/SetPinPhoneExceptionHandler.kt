package ru.telbevia.app.presentation.bonuscard.pin

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hands a failed pin phone request to the view model's error handling, with a retry of the same request.
class SetPinPhoneExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: BonusCardPinViewModel,
    private val phone: String,
    private val code: String,
    private val isConfirmation: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * handleException can run on whatever thread the failing coroutine used, so the error is
     * relaunched in the given scope and dispatcher before it reaches the view model.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // The retry keeps the same phone, code and confirmation flag, so repeating it resends
            // the identical request.
            model.handleError(exception, SetPinPhoneRetry(model, phone, code, isConfirmation))
        }
    }
}
