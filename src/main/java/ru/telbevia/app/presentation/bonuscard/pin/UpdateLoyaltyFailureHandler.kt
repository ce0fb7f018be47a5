package ru.telbevia.app.presentation.bonuscard.pin

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

// Hands a failed order-based loyalty update to the view model's error handling, with a retry action.
class UpdateLoyaltyFailureHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: BonusCardPinViewModel,
    private val orderRegistration: OrderRegistrationUiModel,
    private val points: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * The error is relaunched in the given scope and dispatcher before dispatchError sees it. The
     * retry is built from the same orderRegistration and points.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.handleError(
                exception,
                BonusCardPinOrderLoyaltyAction(model, orderRegistration, points)
            )
        }
    }
}
