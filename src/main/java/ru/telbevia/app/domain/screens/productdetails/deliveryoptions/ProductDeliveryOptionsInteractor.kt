/*
 * Fetches delivery options for a product by passing productId and the nullable articul to the
 * products repository. The result is delivered on the main scheduler, ready for UI code.
 */
package ru.telbevia.app.domain.screens.productdetails.deliveryoptions

import io.reactivex.Single
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel

class ProductDeliveryOptionsInteractor(
    private val productsRepository: ProductsRepository,
    private val schedulersProvider: SchedulersProvider
) {

    fun getDeliveryOptions(productId: String, articul: String?): Single<DeliveryOptionsNetModel> =
        productsRepository.getDeliveryOptions(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())
}
