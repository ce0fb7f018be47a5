/*
 * Wraps one PagingData snapshot; when applied to a MainState, it returns a copy whose blocks field
 * is that snapshot, with all other fields kept.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import androidx.paging.PagingData
import ru.telbevia.app.presentation.ui.home.main.MainState

/**
 * Обновление состояния ui страничного списка контента.
 */
internal class PagingStateUpdate(
    private val data: PagingData<BlockListItem>,
) : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState = with(state) {
        copy(
            blocks = data,
        )
    }
}
