/*
 * Fetches search results for a query and enriches them with local state before returning. Sort and
 * discount settings come from the shared companion searchParams, and the presenter's queryParams
 * are mapped into a query map. Favorite flags and basket quantities are written into the returned
 * items in place.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.app.domain.global.models.SearchProductsModel

internal suspend fun SearchProductsPresenter.searchProductsResponse(query: String): SearchProductsModel {
    val sortType = SearchProductsPresenter.searchParams.sortType
    val sortMethod = SearchProductsPresenter.searchParams.sortBy
    val discount = SearchProductsPresenter.searchParams.discount
    val queryParams = queryMapper.toQueryMap(queryParams)

    // Always requests page 0 with a page size of 40.
    return searchProductsUseCase(
        query = query,
        sortBy = sortMethod,
        sortType = sortType,
        discount = discount,
        page = 0,
        pageSize = 40,
        queryParams = queryParams
    ).apply {
        // Only SearchData results are enriched. Any other data type is returned untouched.
        when (val typedData = data) {
            is SearchProductsModel.SearchData -> {
                typedData.items?.forEach { productSmall ->
                    productSmall.isFavorites = favoriteIds.any {
                        it == productSmall.articul.toString() ||
                                it == productSmall.id
                    }
                }

                // For each basket item, the first result whose articul matches gets the basket
                // quantity. A result with a null articul is matched by its id instead.
                basketGlobalModel.items.forEach { item ->
                    typedData.items?.find {
                        (it.articul ?: it.id) == item.articul
                    }?.apply {
                        this.quantity = item.quantity
                    }
                }
            }
        }
    }
}
