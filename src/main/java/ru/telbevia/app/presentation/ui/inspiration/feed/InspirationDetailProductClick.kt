/*
 * Turns a product click in the inspiration detail window into two view model events that carry
 * identical data.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.models.domain.InspirationProduct

/**
 * [Function4] для клика на продукт в окне с детализацией вдохновения
 *
 * @param fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class InspirationDetailProductClick(
    private val fragment: InspirationFeedFragment
) : Function4<String, String, Int?, List<InspirationProduct>, Unit> {
    /**
     * The position argument, which may be null, is passed on unchanged as the categoryId of both
     * events.
     */
    override fun invoke(
        inspirationId: String,
        articul: String,
        position: Int?,
        inspirationProducts: List<InspirationProduct>
    ) {
        // This event is sent first and the detail-specific one follows, so a handler that depends
        // on their order sees this one before the other.
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnClickProductInspiration(
                inspirationId = inspirationId,
                articul = articul,
                categoryId = position,
                products = inspirationProducts
            )
        )
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnClickOnDetailedProductInspiration(
                inspirationId = inspirationId,
                articul = articul,
                categoryId = position,
                products = inspirationProducts
            )
        )
    }
}
