/*
 * Retry callback that reruns the props update with the same props, loading flag and save flag it
 * was built with.
 */
package ru.telbevia.app.presentation.checkout

internal class UpdatePropsRetry(
  private val viewModel: CheckoutViewModel,
  private val props: Map<String, String>,
  private val isLoading: Boolean,
  private val isSaveRequired: Boolean,
) : () -> Unit {
  override fun invoke() {
    viewModel.runUpdateProps(props, isLoading, isSaveRequired)
  }
}
