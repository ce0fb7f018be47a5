/*
 * Looks up promos for a product articul and returns an Optional that may hold a Product.Promo.
 * getPromo receives its result on the main scheduler.
 */
package ru.telbevia.app.domain.screens.productdetails

import io.reactivex.Single
import ru.telbevia.app.data.screens.basket.PromoRepository
import ru.telbevia.app.library.coreimpl.common.Optional
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.Product

class PromoInteractor(
    private val productsRepository: PromoRepository,
    private val schedulersProvider: SchedulersProvider
) {

    fun getPromo(articul: String): Single<Optional<Product.Promo>> =
        productsRepository.getPromo(articul)
            .observeOn(schedulersProvider.getMainScheduler())

    /**
     * Unlike getPromo, this applies no observeOn, so results arrive on whatever scheduler the
     * repository emits on.
     */
    fun getPromoForItems(articul: String, selectedItems:List<String> ): Single<Optional<Product.Promo>> =
        productsRepository.getPromoForItems(articul, selectedItems)
}
