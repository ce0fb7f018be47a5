/*
 * Supplies CreationExtras for creating a ViewModel, preferring a caller-given producer and
 * otherwise falling back to the lazily resolved owner.
 */
package ru.telbevia.app.presentation.cart.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: (() -> Any?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer or a null result falls through to the owner, and owners without a
        // default factory yield Empty.
        return this.extrasProducer?.invoke() as CreationExtras?
            ?: when (val owner = this.ownerLazy.value) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
    }
}
