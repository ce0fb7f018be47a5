package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.models.domain.InspirationProduct

/**
 * [Function1] для клика по товарам в окне со схожими/сопутствующими товарами к товару из Вдохновений
 *
 * @param fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class BottomProductsListProductClick(
    private val fragment: InspirationFeedFragment
) : Function1<InspirationProduct, Unit> {
    override fun invoke(product: InspirationProduct) {
        // productPosition is categoryId parsed as Int, so it is null when categoryId is null or
        // not an integer, such as "12a".
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnClickProductInspiration(
                inspirationId = product.inspirationId,
                articul = product.articul,
                categoryId = product.categoryId?.toIntOrNull()
            )
        )
    }
}
