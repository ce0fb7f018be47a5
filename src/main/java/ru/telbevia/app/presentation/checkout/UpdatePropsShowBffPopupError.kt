/*
 * Turns a backend error into a checkout popup that shows the error's message. Its button is
 * labelled from the chooser_ok string and retries through UpdatePropsBffPopupAction.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class UpdatePropsShowBffPopupError(
  private val viewModel: CheckoutViewModel,
) : (BffError) -> Unit {
  override fun invoke(bffError: BffError) {
    showBffPopupError(bffError)
  }

  private fun showBffPopupError(bffError: BffError) {
    // Only checkoutState is replaced, and all other state fields are kept.
    viewModel._state.update {
      it.copy(
        checkoutState = CheckoutState.ErrorState.PopupError(
          message = bffError.message,
          buttonText = viewModel.resources.getString(R.string.chooser_ok),
          buttonClick = UpdatePropsBffPopupAction(viewModel),
        ),
      )
    }
  }
}
