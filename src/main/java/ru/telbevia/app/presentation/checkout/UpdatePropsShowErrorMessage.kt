/*
 * Shows a plain error message as a checkout popup. Only the message is passed, so the button
 * fields keep their defaults, unlike the retryable and backend-error popups.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal class UpdatePropsShowErrorMessage(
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
