/*
 * Fetches promo recommendations for an articul through PromoRepository, held in the field named
 * productsRepository.
 */
package ru.telbevia.app.domain.screens.catalog.product.details

import ru.telbevia.app.data.screens.basket.PromoRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class PromoInteractor(
    private val productsRepository: PromoRepository,
    private val schedulersProvider: SchedulersProvider,
) {
    fun getPromo(articul: String) =
        productsRepository.getPromoRecommend(articul)
            .observeOn(schedulersProvider.getMainScheduler())

    /**
     * Converts each selected item with toString. Unlike getPromo, it adds no observeOn.
     */
    fun applyPromoToItems(
        articul: String,
        selectedItems: List<Any>,
    ) = productsRepository.getPromoRecommendSelected(articul, selectedItems.map { it.toString() })
}
