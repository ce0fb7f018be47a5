/*
 * Reducer that puts the bottom sheet and both of its product views into loading and marks the
 * detail page hidden, whereas ProductClickLoading marks it visible.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object DetailLoadingStarted : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(
            bottomSheetState = BottomDetailState.LOADING,
            bottomDetailProductListState = BottomDetailState.LOADING,
            bottomDetailProductItemState = BottomDetailState.LOADING,
            isDetailPageVisible = false
        )
}
