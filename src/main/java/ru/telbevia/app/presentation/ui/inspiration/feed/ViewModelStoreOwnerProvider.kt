/*
 * Calls the wrapped producer again on every invoke, so no owner is cached here.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
