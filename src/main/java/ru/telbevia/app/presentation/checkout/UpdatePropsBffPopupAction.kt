/*
 * Popup button callback that calls the checkout view model's retry.
 */
package ru.telbevia.app.presentation.checkout

internal class UpdatePropsBffPopupAction(
  private val viewModel: CheckoutViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.retry()
  }
}
