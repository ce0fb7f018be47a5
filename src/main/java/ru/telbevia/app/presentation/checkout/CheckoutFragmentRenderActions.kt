/*
 * A suspend (CheckoutUiAction) -> Unit that forwards each action it receives to
 * CheckoutFragment.renderActions.
 */
package ru.telbevia.app.presentation.checkout

internal class CheckoutFragmentRenderActions(
    private val receiver: CheckoutFragment
) : suspend (CheckoutUiAction) -> Unit {
    override suspend fun invoke(p1: CheckoutUiAction) {
        receiver.renderActions(p1);
    }
}
