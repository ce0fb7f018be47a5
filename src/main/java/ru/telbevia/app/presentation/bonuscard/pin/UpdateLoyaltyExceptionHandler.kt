package ru.telbevia.app.presentation.bonuscard.pin

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.presentation.BonusBalanceUi

// Hands a failed loyalty update to the view model's error handling, with a retry action.
class UpdateLoyaltyExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: BonusCardPinViewModel,
    private val ui: BonusBalanceUi,
    private val points: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * The error reaches dispatchError from a new coroutine on the given dispatcher. Its retry is
     * built from the same ui and points, so it repeats that update.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.handleError(exception, BonusCardPinLoyaltyRetryAction(model, ui, points))
        }
    }
}
