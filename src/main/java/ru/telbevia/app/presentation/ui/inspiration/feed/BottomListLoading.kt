/*
 * Reducer that sets only the bottom-sheet product list to loading, leaving the single-product
 * state untouched.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object BottomListLoading : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(bottomDetailProductListState = BottomDetailState.LOADING)
}
