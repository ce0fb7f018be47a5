/*
 * Assembles a product's extended availability status from its network form, combining remains,
 * stocks, showroom, three delivery status blocks and free delivery through four injected mappers.
 * The separate status string sets both the current product status and whether delivery is
 * available.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductStatus

class ExtendedStatusMapper(
    private val remainMapper: RemainMapper,
    private val showroomMapper: ShowroomMapper,
    private val deliveryStatusMapper: DeliveryStatusMapper,
    private val freeDeliveryMapper: FreeDeliveryMapper,
) {

    companion object {
        /**
         * Status value that switches delivery off when it equals the status argument.
         */
        private const val PICKUP_ONLY_STATUS = "pickup_only"
    }

    /**
     * Missing remain and stocks lists become empty before mapping, while a missing showroom,
     * delivery status block or free delivery stays null. Only the first free delivery entry is
     * mapped, so for [a, b] only a is used, and an empty list gives null. A null status still
     * counts as delivery available, because only the exact pickup_only value disables it.
     */
    fun mapExtendedStatus(
        extendedStatusNetModel: ProductNetModel.ExtendedStatusNetModel,
        status: String?,
    ): Product.ExtendedStatus = Product.ExtendedStatus(
        remain = remainMapper.mapRemains(extendedStatusNetModel.remain.orEmpty()),
        pickupItems = extendedStatusNetModel.pickupItems,
        showroom = extendedStatusNetModel.showroom?.let(showroomMapper::mapShowroom),
        stocks = remainMapper.mapRemains(extendedStatusNetModel.stocks.orEmpty()),
        price = extendedStatusNetModel.delivery?.price,
        priceForExpress = extendedStatusNetModel.delivery?.priceForExpress,
        pickupItemsAllow = extendedStatusNetModel.pickupItemsAllow,
        stocksData = extendedStatusNetModel.stockData?.let(deliveryStatusMapper::mapDeliveryStatus),
        remainData = extendedStatusNetModel.remainData?.let(deliveryStatusMapper::mapDeliveryStatus),
        pickupItemsData = extendedStatusNetModel.pickupItemsData?.let(deliveryStatusMapper::mapDeliveryStatus),
        currentProductStatus = ProductStatus.byStatus(status),
        freeDelivery = extendedStatusNetModel.freeDelivery?.firstOrNull()?.let(freeDeliveryMapper::mapFreeDelivery),
        isDeliveryAvailable = status != PICKUP_ONLY_STATUS
    )
}
