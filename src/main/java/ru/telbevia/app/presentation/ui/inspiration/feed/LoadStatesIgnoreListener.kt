/*
 * Paging load-state callback that discards every CombinedLoadStates it receives.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.paging.CombinedLoadStates

object LoadStatesIgnoreListener : (CombinedLoadStates) -> Unit {

    override fun invoke(it: CombinedLoadStates) = Unit
}
