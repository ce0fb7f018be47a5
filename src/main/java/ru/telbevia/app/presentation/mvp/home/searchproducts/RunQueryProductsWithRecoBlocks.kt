/*
 * Fetches products and recommendation blocks for a query together on the IO dispatcher, caches the
 * successful blocks, and reports both to the presenter.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telbevia.app.domain.global.models.RecoBlockResult

suspend fun runQueryProductsWithRecoBlocks(
    presenter: SearchProductsPresenter,
    query: String
) {
    // The spinner is shown only when no blocks are cached yet.
    if (presenter.recoBlocksCache.isEmpty()) presenter.viewState.showProgress()

    val (products, recoResults) = withContext(Dispatchers.IO) {
        queryAndRecommend(presenter, query)
    }
    if (!presenter.isRetailSourceEnabled()) {
        presenter.callHandleRecoBlocks(recoResults)
    }

    // Keeps only successful results and overwrites the cache, e.g. [ShowSuccess(a), another
    // result, ShowSuccess(b)] becomes [a, b].
    val recoBlocks = recoResults.filterIsInstance<RecoBlockResult.ShowSuccess>()
        .map { (it as RecoBlockResult.ShowSuccess).block }.also { recoBlocks ->
            presenter.recoBlocksCache = recoBlocks
        }

    presenter.callQueryProductsSuccess(
        data = products,
        recoBlocks = recoBlocks,
        query = query,
        withRecoBlocks = true
    )
    presenter.viewState.hideProgress()
}
