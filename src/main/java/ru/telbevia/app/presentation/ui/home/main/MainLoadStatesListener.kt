/*
 * Acts as a no-op handler for paging load states, so every combined load state is dropped.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.paging.CombinedLoadStates

internal object MainLoadStatesListener : (CombinedLoadStates) -> Unit {

    override fun invoke(it: CombinedLoadStates) {
        // Load states are ignored.
    }
}
