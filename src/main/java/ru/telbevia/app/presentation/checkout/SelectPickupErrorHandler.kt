/*
 * Passes a pickup-selection failure to the view model's error handler, with a SelectPickup
 * callback object for each of the plain, retryable, compound and backend error cases.
 */
package ru.telbevia.app.presentation.checkout

class SelectPickupErrorHandler(
    private val error: Throwable,
    private val viewModel: CheckoutViewModel,
    ) {

    fun handle(){
        viewModel.errorHandler.handleError(
            throwable = error,
            onError = SelectPickupPopupError(viewModel),
            onRetryableError = SelectPickupRetryPopupError(viewModel),
            onCompoundError = SelectPickupCompoundError(viewModel),
            onBffError = SelectPickupBffErrorPopup(viewModel)
        )
    }
}
