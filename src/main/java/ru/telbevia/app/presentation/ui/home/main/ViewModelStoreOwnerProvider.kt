/*
 * Wraps an owner producer and calls it afresh on each invocation, so no owner is cached here.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
