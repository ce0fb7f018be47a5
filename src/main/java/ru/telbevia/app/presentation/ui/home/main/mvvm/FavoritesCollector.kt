package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

// Реакция на drop тапа по лайку по избранному из нотифаера.
internal class FavoritesCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<FavoritesClick> {
    /**
     * The event value is ignored, and favorites are re-read from preferences on every emission.
     */
    override suspend fun emit(value: FavoritesClick) {
        // обновить состояние
        viewModel.updateState(FavoritesStateUpdate(viewModel))
    }
}
