/*
 * Fetches recommendation blocks of type SEARCH_HINT and hands them to the presenter through
 * callRecoBlocksLoaded.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.app.domain.global.enums.RecoBlockType

class RequestSearchHintCoroutine(
    private val presenter: SearchProductsPresenter
) {

    suspend fun execute() {
        // The second argument is passed as null. A failure here skips callRecoBlocksLoaded.
        val recoBlocks = presenter.recoBlocksUseCase.getRecommendedBlocks(RecoBlockType.SEARCH_HINT, null)
        presenter.callRecoBlocksLoaded(recoBlocks)
    }
}
