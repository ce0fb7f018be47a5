/*
 * Reads the view model store from the lazily held owner, which forces that owner to resolve on the
 * first call.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
