/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier by casting each result, which
 * throws for non-owners.
 */
package ru.telbevia.app.presentation.cart.ui

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val producer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return this.producer.invoke() as ViewModelStoreOwner
    }
}
