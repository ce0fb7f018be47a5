/*
 * Wraps another ViewModelStoreOwner supplier and calls it anew on each invocation, caching nothing
 * itself.
 */
package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModelStoreOwner

class CheckoutFragmentOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
    			return provider.invoke()
    		}
}
