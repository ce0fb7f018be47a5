/*
 * Loads a product's description from the products repository and delivers the result on the
 * provider's main scheduler.
 */
package ru.telbevia.app.domain.screens.productdetails.description

import io.reactivex.Single
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.domain.global.models.Description
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class ProductDescriptionInteractor(
    private val productsRepository: ProductsRepository,
    private val schedulersProvider: SchedulersProvider
) {
    fun loadDescription(productId: String, articul: String?): Single<Description> {
        // Only observeOn is applied, so where the repository work runs is left to the repository,
        // and a null articul passes through.
        return productsRepository.getDescription(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())
    }
}
