/*
 * Turns a lambda into a saved-state-aware ViewModel factory. The framework supplies a
 * SavedStateHandle, and the lambda builds the ViewModel from it.
 */
package com.yandex.pay.core.di.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelSavedStateFactory<VM : ViewModel>(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
    private val entryHandle: SavedStateHandle? = null,
    private val viewModelProvider: (SavedStateHandle) -> VM
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * An entryHandle passed in takes precedence over the framework's handle. The cast to T is
     * unchecked, so key and modelClass do not change which ViewModel is built.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ) = viewModelProvider(entryHandle ?: handle) as T
}
