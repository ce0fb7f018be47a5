package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

/**
 * Внутренний тип для [CheckoutViewModel.checkoutPaymentCashless].
 * Обработчик compound-ошибок от BFF — выставляет в [CheckoutViewState] CompoundError.
 */
internal class CheckoutPaymentCashlessCompoundError(
    private val viewModel: CheckoutViewModel,
) : (BffError) -> Unit {
    /**
     * Stores the whole BffError in CompoundError instead of taking just its message; no button or
     * action is attached.
     */
    override fun invoke(bffError: BffError) {
        viewModel.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.CompoundError(bffError)
            )
        }
    }
}
