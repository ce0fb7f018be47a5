/*
 * A suspend (CheckoutViewState) -> Unit that forwards each state to CheckoutFragment.renderState.
 */
package ru.telbevia.app.presentation.checkout

internal class CheckoutFragmentRenderState(
    private val receiver: CheckoutFragment
) : suspend (CheckoutViewState) -> Unit {
    override suspend fun invoke(p1: CheckoutViewState) {
        receiver.renderState(p1);
    }
}
