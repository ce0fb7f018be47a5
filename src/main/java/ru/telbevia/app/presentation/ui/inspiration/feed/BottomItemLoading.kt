/*
 * Reducer that marks the bottom-sheet single-product view as loading and drops the previous
 * similar-products list.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object BottomItemLoading : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(
            similarProductList = null,
            bottomDetailProductItemState = BottomDetailState.LOADING
        )
}
