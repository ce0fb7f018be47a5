/*
 * Routes a caught exception to the view model's UI error handler. It gives the handler one
 * callback for each error kind, and each callback only replaces the checkout state.
 */
package ru.telbevia.app.presentation.checkout

internal class DeliveryErrorCoroutine(
    private val exception: Throwable,
    private val model: CheckoutViewModel
) {

    operator fun invoke() {
        model.uiErrorHandler.handleError(
            exception,
            ShowPopupError(model),
            onRetryableError = ShowRetryPopup(model),
            onCompoundError = ShowCompoundError(model),
            onBffError = ShowBffError(model)
        )
    }
}
