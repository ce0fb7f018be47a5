/*
 * Exposes a product's delivery options as a Single from ProductsRepository. The Single is switched
 * to the main scheduler, so its result or error reaches subscribers there.
 */
package ru.telbevia.app.domain.screens.catalog.product.deliveryoptions

import io.reactivex.Single
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel

class ProductDeliveryOptionsInteractor(
    private val productsRepository: ProductsRepository,
    private val schedulersProvider: SchedulersProvider,
) {
    /**
     * productId is required, while a null articul is forwarded unchanged to the repository.
     */
    fun loadDeliveryOptions(productId: String, articul: String?): Single<DeliveryOptionsNetModel> {
        return productsRepository.getDeliveryOptions(productId = productId, articul = articul)
            .observeOn(schedulersProvider.getMainScheduler())
    }
}
