package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.models.domain.ProductSmall

/**
 * [Function1] для избранных у окна со схожими/сопутствующими товарами к товару из Вдохновений
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class BottomSimilarFavoriteRemoveClick(
    private val fragment: InspirationFeedFragment
) : Function1<ProductSmall, Unit> {

    override fun invoke(product: ProductSmall) {
        // Same arguments as BottomSimilarFavoriteClick except the fifth, which is false here. A
        // null articul is sent as "".
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnClickFavorite(
                null,
                product,
                product.id,
                product.articul.orEmpty(),
                false,
                true
            )
        )
    }
}
