package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

/**
 * Обновление состояния ui при обновлении избранных товаров.
 */
internal class FavoritesStateUpdate(
    private val viewModel: MainViewModel,
) : (MainState) -> MainState {
    /**
     * pages is overwritten with favorites re-read from preferences on each apply.
     */
    override fun invoke(state: MainState): MainState = with(state) {
        /**
         * обновить список избранных товаров при обновлении лайков.
         */
        copy(
            pages = viewModel.preferences.getFavorites(),
        )
    }
}
