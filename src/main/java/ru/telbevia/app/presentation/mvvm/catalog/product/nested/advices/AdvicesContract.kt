/*
 * Defines the states the advices screen can show: loading, an error with a message, nothing to
 * show, or a list of advice items.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.advices

import ru.telbevia.app.presentation.ui.catalog.product.nested.advices.adapterdelegates.items.AdviceItem

object AdvicesContract {

    sealed class ScreenState {
        object Loading : ScreenState()
        data class Error(val message: String) : ScreenState()
        object Empty : ScreenState()
        data class Content(val advices: List<AdviceItem>) : ScreenState()
    }
}
