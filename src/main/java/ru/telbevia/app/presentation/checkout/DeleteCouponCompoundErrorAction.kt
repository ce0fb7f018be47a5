/*
 * Puts a BFF error from coupon deletion into a compound error state; copy keeps every other state
 * field as it was.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

import ru.telbevia.app.library.coreimpl.network.error.BffError

class DeleteCouponCompoundErrorAction(private val model: CheckoutViewModel) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        model.stateFlow.update {
            it.copy(checkoutState = CheckoutState.ErrorState.CompoundError(bffError))
        }
    }
}
