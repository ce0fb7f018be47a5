/*
 * Asks the view model's unpaidOrderRegistrar to register a notification for the given order id,
 * suspending until that call returns.
 */
package ru.telbevia.app.presentation.checkout

internal class UnpaidOrderNotificationRegistration(
    private val viewModel: CheckoutViewModel,
    private val orderId: String
) {

    suspend fun register() {
        viewModel.unpaidOrderRegistrar.registerNotificationIfEligible(orderId)
    }
}
