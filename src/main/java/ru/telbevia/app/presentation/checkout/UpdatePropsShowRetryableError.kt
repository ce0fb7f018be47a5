/*
 * Shows an error message as a checkout popup whose button, labelled from the loading_error_update
 * string, calls the view model's retry through UpdatePropsRetryAction. Only checkoutState changes.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

internal class UpdatePropsShowRetryableError(
  private val viewModel: CheckoutViewModel,
) : (String) -> Unit {
  override fun invoke(message: String) {
    showRetryableError(message)
  }

  private fun showRetryableError(message: String) {
    viewModel._state.update {
      it.copy(
        checkoutState = CheckoutState.ErrorState.PopupError(
          message = message,
          buttonText = viewModel.resources.getString(R.string.loading_error_update),
          buttonClick = UpdatePropsRetryAction(viewModel),
        ),
      )
    }
  }
}
