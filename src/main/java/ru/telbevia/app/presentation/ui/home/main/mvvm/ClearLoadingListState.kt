/*
 * State reducer that replaces isLoadingList with a new empty list and keeps every other field.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import java.util.ArrayList
import ru.telbevia.app.presentation.ui.home.main.MainState

internal object ClearLoadingListState : (MainState) -> MainState {

    override fun invoke(state: MainState) = state.copy(isLoadingList = ArrayList())
}
