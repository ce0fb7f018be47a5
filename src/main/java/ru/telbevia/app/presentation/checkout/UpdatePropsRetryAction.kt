/*
 * Button callback that calls the checkout view model's retry.
 */
package ru.telbevia.app.presentation.checkout

internal class UpdatePropsRetryAction(
  private val viewModel: CheckoutViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.retry()
  }
}
