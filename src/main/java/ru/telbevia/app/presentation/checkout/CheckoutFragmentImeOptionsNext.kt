/*
 * Adapts CheckoutFragment.imeOptionsNextInRV into a (Long?) -> Unit callback and passes the
 * nullable argument through unchanged.
 */
package ru.telbevia.app.presentation.checkout

internal class CheckoutFragmentImeOptionsNext(
    private val receiver: CheckoutFragment
) : (Long?) -> Unit {
    fun invokeImeOptionsNext(value: Long?) {
        receiver.imeOptionsNextInRV(value)
    }

    override fun invoke(p1: Long?) {
        invokeImeOptionsNext(p1);
    }
}
