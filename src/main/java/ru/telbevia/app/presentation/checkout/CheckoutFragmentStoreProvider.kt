/*
 * Returns the ViewModelStore of the lazily held owner. Reading lazy.value resolves that owner on
 * the first invocation, not at construction.
 */
package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class CheckoutFragmentStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
    			val owner = lazy.value
    			return owner.viewModelStore
    		}
}
