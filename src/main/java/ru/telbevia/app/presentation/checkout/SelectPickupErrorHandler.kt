package ru.telbevia.app.presentation.checkout

class SelectPickupErrorHandler(
    private val error: Throwable,
    private val viewModel: CheckoutViewModel,
    ) {

    /**
     * Every error path, retry included, goes to a SelectPickup handler bound to this view model.
     */
    fun handle(){
        viewModel.errorHandler.handleError(
            e = error,
            showPopupError = SelectPickupPopupError(viewModel),
            showRetryErrorPopup = SelectPickupRetryPopupError(viewModel),
            showCompoundError = SelectPickupCompoundError(viewModel),
            showBffApiErrorPopup = SelectPickupBffErrorPopup(viewModel)
        )
    }
}
