/*
 * Coroutine exception handler for the repeat-SMS request. It keeps the phone and both flags, so a
 * failure can be paired with a call that repeats the same onSendRepeatClicked request.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnSendRepeatClickedExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: BonusCardPinViewModel,
    private val phone: String,
    private val checkPhone: Boolean,
    private val validatePhone: Boolean
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleError runs in a new coroutine on scope and dispatcher, not inline in
        // handleException.
        scope.launch(dispatcher) {
            // The lambda repeats onSendRepeatClicked with the original phone and flags.
            model.handleError(exception) { model.onSendRepeatClicked(phone, checkPhone, validatePhone) }
        }
    }
}
