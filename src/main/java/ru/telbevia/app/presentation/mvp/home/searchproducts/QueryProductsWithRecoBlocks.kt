/*
 * Runs the product query and the search recommendation lookup concurrently on the IO dispatcher
 * and returns both results once each finishes.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.telbevia.app.domain.global.models.QueryProductsModel
import ru.telbevia.app.domain.global.models.RecoBlockResult

/**
 * Запрашивает товары и рекомендательные блоки параллельно через [coroutineScope].
 */
private suspend fun SearchProductsPresenter.queryProductsWithRecoBlocks(
  query: String
): Pair<QueryProductsModel, List<RecoBlockResult>> = coroutineScope {
  val productsDeferred = async(Dispatchers.IO) {
    getProductsUseCase.queryProducts(query)
  }
  val recoBlocksDeferred = async(Dispatchers.IO) {
    getRecoBlocksForSearch(query)
  }
  // If either call throws, coroutineScope cancels the other and rethrows, so no partial pair is
  // returned.
  productsDeferred.await() to recoBlocksDeferred.await()
}
