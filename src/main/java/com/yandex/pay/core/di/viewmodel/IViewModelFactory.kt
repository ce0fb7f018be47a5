/*
 * Declares a single-method interface that builds a ViewModel from a SavedStateHandle, nested in a
 * memberless outer interface.
 */
package com.yandex.pay.core.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface IViewModelFactory {
    fun interface ISavedStateHandleViewModelFactory<TViewModel : ViewModel> {
        fun create(savedStateHandle: SavedStateHandle): TViewModel
    }
}
