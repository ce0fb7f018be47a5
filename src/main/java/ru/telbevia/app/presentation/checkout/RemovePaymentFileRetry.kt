/*
 * A retry action that starts removal of the same file again through the view model.
 */
package ru.telbevia.app.presentation.checkout

class RemovePaymentFileRetry(
    private val viewModel: CheckoutViewModel,
    private val fileId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.removePaymentFile(fileId)
    }
}
