/*
 * Reads the ViewModelStore of the lazily resolved owner; the first call runs that Lazy's
 * initializer.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
