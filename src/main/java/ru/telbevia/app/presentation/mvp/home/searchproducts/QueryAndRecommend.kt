/*
 * Runs the product query and the search-hint recommendation request concurrently and returns both
 * results as a pair.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.telbevia.app.domain.global.enums.RecoBlockType
import ru.telbevia.app.domain.global.models.QueryProductsModel
import ru.telbevia.app.domain.global.models.RecoBlockResult

suspend fun queryAndRecommend(
    presenter: SearchProductsPresenter,
    query: String
): Pair<QueryProductsModel, List<RecoBlockResult>> = coroutineScope {
    val products = async {
        presenter.queryProductsUseCase.execute(query)
    }

    val recoResults = async {
        presenter.recommendedBlocksUseCase
            .getRecommendedBlocks(RecoBlockType.SEARCH_HINT, query)
    }
    // Inside coroutineScope, a failure in either request cancels the other and is rethrown to the
    // caller.
    products.await() to recoResults.await()
}
