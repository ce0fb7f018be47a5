/*
 * Shows an upload error message as a checkout popup. Only the message is set, so the other popup
 * fields keep their defaults and the rest of the state is unchanged.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal class UploadPaymentFileShowErrorMessage(
  private val viewModel: CheckoutViewModel,
) : (String) -> Unit {
  override fun invoke(msg: String) {
    showErrorMessage(msg)
  }

  private fun showErrorMessage(msg: String) {
    viewModel._state.update {
      it.copy(
        checkoutState = CheckoutState.ErrorState.PopupError(
          message = msg,
        ),
      )
    }
  }
}
