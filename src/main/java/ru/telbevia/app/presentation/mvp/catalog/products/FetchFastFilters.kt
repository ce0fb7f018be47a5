/*
 * Loads the current category's filters, keeps only the fast filters, runs them through
 * applySelectedFastFilters, stores the result, and then clears the selected ids and refreshes the
 * UI.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.data.mappers.FilterMapper
import ru.telbevia.app.domain.global.models.FilterModel

private suspend fun ProductsPresenter.fetchFastFilters() {
    // A null itemId is sent as an empty string rather than skipping the request.
    val filterResponse = getCategoryFiltersUseCase.getCategoryFilters(itemId ?: "")

    val allFilters: List<FilterModel.Filter> =
        FilterMapper.mapModel(filterResponse, hashMapOf()).fastFilters

    allLoadedFastFilters = applySelectedFastFilters(allFilters)
    // The selected ids are cleared only after the filtered result has been stored.
    selectedFastFilterIds.clear()
    refreshFastFiltersInUi()
}
