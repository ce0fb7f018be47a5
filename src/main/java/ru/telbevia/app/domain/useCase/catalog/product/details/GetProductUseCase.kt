/*
 * Loads a product from the details repository and, only when both isProd and withDeliveryOptions
 * are set, also fetches delivery options that decide whether delivery-block relations stay on the
 * product.
 */
package ru.telbevia.app.domain.useCase.catalog.product.details

import ru.telbevia.app.data.screens.catalog.product.details.ProductDetailsRepositoryImpl
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.domain.Product

class GetProductUseCase(
    private val repository: ProductDetailsRepositoryImpl,
    private val getDeliveryOptionsUseCase: GetDeliveryOptionsUseCase
) {

    data class GetProductArgs(
        val articul: String? = null,
        val productId: String? = null,
        val discountId: String? = null,
        val retailBlock: String? = null,
        val isProd: Boolean = false,
        val withDeliveryOptions: Boolean = true
    )

    suspend fun getProduct(args: GetProductArgs): Product {
        val product = repository.getProduct(
            args.articul,
            args.productId,
            args.discountId,
            args.retailBlock,
        )

        /**
         * When isProd or withDeliveryOptions is false this stays null, so the check below always
         * drops delivery-block relations in that case; the fetch runs after the product load, not
         * alongside it.
         */
        val deliveryOptions: DeliveryOptionsNetModel? =
            if (args.isProd && args.withDeliveryOptions) {
                getDeliveryOptionsUseCase.getDeliveryOptions(args.articul, args.productId)
            } else null

        // Without any delivery options, relations that belong to the delivery block are dropped
        if (deliveryOptions?.delivery == null && deliveryOptions?.additionalServices == null) {
            // The != true test keeps relations whose deliveryBlock is null or false, and a null
            // relations list stays null.
            product.relations = product.relations?.filter { it.deliveryBlock != true }
        }

        return product
    }
}
