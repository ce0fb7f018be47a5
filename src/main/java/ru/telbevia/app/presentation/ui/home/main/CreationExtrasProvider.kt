/*
 * Resolves CreationExtras for creating a view model: the supplied producer is used when present,
 * and only when it is absent is the lazy owner resolved for its defaults.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners that offer no default factory fall back to empty extras.
            CreationExtras.Empty
        }
    }
}
