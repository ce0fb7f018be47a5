/*
 * Puts a backend error into the checkout state as a compound error. The whole error object is
 * passed, so its rendering is left to whatever observes the state.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class UpdatePropsShowCompoundError(
  private val viewModel: CheckoutViewModel,
) : (BffError) -> Unit {
  override fun invoke(bffError: BffError) {
    showCompoundError(bffError)
  }

  private fun showCompoundError(bffError: BffError) {
    viewModel._state.update {
      it.copy(
        checkoutState = CheckoutState.ErrorState.CompoundError(
          bffError = bffError,
        ),
      )
    }
  }
}
