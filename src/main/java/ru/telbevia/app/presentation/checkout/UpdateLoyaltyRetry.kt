/*
 * Retry callback that keeps the card hint and write-off amount, and repeats the loyalty update
 * with them.
 */
package ru.telbevia.app.presentation.checkout

internal class UpdateLoyaltyRetry(
    private val viewModel: CheckoutViewModel,
    private val cardNumberHint: String,
    private val writeOffAmount: Int,
) : () -> Unit {
    fun retry() {
        viewModel.retryLoyaltyUpdate(cardNumberHint, writeOffAmount)
    }

    override fun invoke() = retry()
}
