package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.models.domain.ProductSmall

/**
 * [Function1] клика по кнопке "В корзину" в окне со схожими/сопутствующими товарами к товару в Вдохновениях
 *
 * @property fragment  фрагмент вдохновений
 */
class BottomSimilarBasketClick(
    private val fragment: InspirationFeedFragment
) : Function1<ProductSmall, Unit> {

    override fun invoke(product: ProductSmall) {
        // Same arguments as BottomSimilarFavoriteRemoveClick, but sent as a basket event. A null
        // articul is sent as "".
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnClickBasket(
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
