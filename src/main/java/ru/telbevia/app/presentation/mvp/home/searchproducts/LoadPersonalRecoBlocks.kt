/*
 * Fetches query-less personal recommendation blocks, showing them or falling back to the search
 * hint.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.app.domain.global.enums.RecoBlockType
import ru.telbevia.app.domain.global.models.RecoBlockResult

/**
 * Загружает персональные рекомендательные блоки.
 * При ошибке запрашивает поисковую подсказку.
 */
private suspend fun SearchProductsPresenter.loadPersonalRecoBlocks() {
  val blocks = getRecommendedBlocksUseCase.getRecommendedBlocks(RecoBlockType.PERSONAL_RECOMMENDATIONS, null)
  // One ShowFailure among, say, three blocks discards all three; an empty list counts as success.
  if (blocks.any { it is RecoBlockResult.ShowFailure }) {
    requestSearchHint()
  } else {
    recoBlocksLoaded(blocks)
  }
}
