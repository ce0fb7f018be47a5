/*
 * Removes one file by id: it shows loading, deletes the file, clears the payment state, then
 * reloads the checkout.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

class RemovePaymentFileCoroutine(
    private val viewModel: CheckoutViewModel,
    private val fileId: String
) {
    suspend operator fun invoke() {
        with(viewModel) {
            viewState.update { it.copy(state = CheckoutState.Loading) }
            // If the delete throws, the clearing and reload below do not run.
            deleteFileUseCase.deleteFile(fileId)
            clearPaymentState()
            reloadCheckout()
        }
    }
}
