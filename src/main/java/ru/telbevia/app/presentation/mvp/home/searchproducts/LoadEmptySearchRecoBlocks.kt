package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.app.domain.global.enums.RecoBlockType
import ru.telbevia.app.domain.global.models.RecoBlockResult

/**
 * Загружает рекомендательные блоки для пустого поиска.
 * При ошибке запрашивает персональные рекомендации как fallback.
 */
private suspend fun SearchProductsPresenter.loadEmptySearchRecoBlocks(query: String) {
  val blocks = getRecommendedBlocksUseCase.getRecommendedBlocks(RecoBlockType.EMPTY_SEARCH, query)
  // One ShowFailure discards every block, even successful ones, and falls back to personal
  // recommendations.
  if (blocks.any { it is RecoBlockResult.ShowFailure }) {
    requestPersonalRecoBlocks()
  } else {
    recoBlocksLoaded(blocks)
  }
}
