package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.models.domain.ProductSmall

/**
 * [Function1] для клика по карточке продукта со схожими/сопутствующими товарами к товару со странице вдохновений
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class BottomSimilarDetailsClick(
    private val fragment: InspirationFeedFragment
) : Function1<ProductSmall, Unit> {

    override fun invoke(product: ProductSmall) {
        // A product with a null articul is still opened, with articul "". isFromInspirations is
        // always true from this window.
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnNavigateToProductDetails(
                articul = product.articul.orEmpty(),
                id = product.id,
                fromSimilar = true
            )
        )
    }
}
