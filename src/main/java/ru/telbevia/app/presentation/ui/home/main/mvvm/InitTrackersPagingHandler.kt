/*
 * Forwards each paging snapshot to the view model as a state update built by pagingDataUpdate.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import androidx.paging.PagingData
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue

internal class InitTrackersPagingHandler(
    private val model: MainViewModel
) {

    operator fun invoke(data: PagingData<DiffableValue>) {
        model.updateState(pagingDataUpdate(data))
    }
}
