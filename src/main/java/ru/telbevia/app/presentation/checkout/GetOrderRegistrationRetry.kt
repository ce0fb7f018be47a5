/*
 * A no-argument callback that reruns order registration on the view model.
 */
package ru.telbevia.app.presentation.checkout

internal class GetOrderRegistrationRetry(private val viewModel: CheckoutViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.getOrderRegistration()
    }
}
