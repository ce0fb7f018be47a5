/*
 * Coroutine exception handler for the PIN write-off request. It keeps the order, card, loyalty
 * type and PIN, so a failure can be paired with a call that repeats setPinCard.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetPinCardExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: BonusCardPinViewModel,
    private val orderId: String,
    private val cardNumber: String,
    private val loyaltyType: Int,
    private val pin: String
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleError runs in a new coroutine on scope and dispatcher rather than inside
        // handleException.
        scope.launch(dispatcher) {
            // The lambda repeats setPinCard with the same captured arguments.
            model.handleError(exception) { model.setPinCard(orderId, cardNumber, loyaltyType, pin) }
        }
    }
}
