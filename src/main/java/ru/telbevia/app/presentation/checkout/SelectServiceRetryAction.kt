/*
 * A no-argument action that only calls the view model's onErrorDismissed.
 */
package ru.telbevia.app.presentation.checkout

internal class SelectServiceRetryAction(private val model: CheckoutViewModel) : (() -> Unit) {

    override fun invoke() {
        model.onErrorDismissed()
    }
}
