/*
 * Records the given article code as viewed by passing it to the view model's add-to-viewed use
 * case.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.CoroutineScope

internal class SendViewedArticleBlock(
    private val model: InspirationFeedViewModel,
    private val articul: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.addProductToViewedUseCase.addProductToViewed(articul)
    }
}
