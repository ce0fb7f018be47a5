/*
 * Reducer built from an OnClickProductInspiration event. It records the clicked articul and
 * category, clears the old product and the similar items, and shows the bottom sheet with both
 * views loading. It also marks the detail page visible.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class ProductClickLoading(
    private val events: InspirationsFeedEvents
) : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(
            detailProductArticul = (events as InspirationsFeedEvents.OnClickProductInspiration).articul,
            detailProductCategory = (events as InspirationsFeedEvents.OnClickProductInspiration).categoryId,
            detailProduct = null,
            detailProductList = (events as InspirationsFeedEvents.OnClickProductInspiration).products ?: state.detailProductList,
            similarProductList = null,
            bottomSheetState = BottomDetailState.SHOW,
            bottomDetailProductListState = BottomDetailState.LOADING,
            bottomDetailProductItemState = BottomDetailState.LOADING,
            isDetailPageVisible = true
        )
}
