/*
 * Builds the delivery-and-pickup block for the product details list from the product's
 * extendedStatus, and separately turns a DeliveryModel into a date and price pair. Each private
 * helper returns a pair of a date text with a leading space and a price text, or null when its
 * source data is absent. The block therefore carries only the options the product data supports.
 * createDeliveryBlockItem sets isDeliveryInfoLoading to true and leaves its fourth argument null.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductDeliveryBlockItem
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Product

object ProductDeliveryBlockItemMapper {

    /**
     * Returns a pair when either stocks or remain has entries. Date and price are read from
     * remainData, or from stocksData when remainData is null. Both fall back to empty strings when
     * both sources are null.
     */
    private fun Product.getStocksDeliveryPair(): Pair<String, String>? {
        val extendedStatus = this.extendedStatus
        val hasStocks = extendedStatus?.stocksData?.count.orZeroInt() > 0 &&
            !extendedStatus?.stocks.isNullOrEmpty()
        val hasRemain = extendedStatus?.remain?.size.orZeroInt() > 0 &&
            !extendedStatus?.remain.isNullOrEmpty()
        val remainData = extendedStatus?.remainData ?: extendedStatus?.stocksData
        return if (hasStocks || hasRemain) {
            " ${remainData
                ?.deliveryDate.orEmpty()}" to remainData?.deliveryPrice.orEmpty()
        } else {
            null
        }
    }

    /**
     * Non-null only when pickupItemsAllow is true; a null flag counts as false.
     */
    private fun Product.getPickupDeliveryPair(): Pair<String, String>? {
        val extendedStatus = this.extendedStatus
        return if (extendedStatus?.pickupItemsAllow.orFalse()) {
            " ${
                extendedStatus
                    ?.pickupItemsData?.deliveryDate.orEmpty()
            }" to extendedStatus
                ?.pickupItemsData
                ?.deliveryPrice
                .orEmpty()
        } else {
            null
        }
    }

    /**
     * Picks the plural form by the number of showroom items, so 3 items select the plural variant
     * for 3. Returns null when the list is null or empty.
     */
    private fun Product.getShowroomText(resourceManager: ResourceManager): String? {
        return if (!extendedStatus?.showroom?.items.isNullOrEmpty())
            resourceManager.getQuantityString(
                R.plurals.product_details_delivery_shops,
                extendedStatus?.showroom?.items?.size.orZeroInt()
            ) else null
    }

    fun createDeliveryBlockItem(
        product: Product,
        location: String,
        resourceManager: ResourceManager
    ): ProductDeliveryBlockItem {
        return ProductDeliveryBlockItem(
            blockTitle = resourceManager.getString(R.string.services_delivery_and_pick_up),
            location = location,
            isDeliveryInfoLoading = true,
            null,
            pvz = product.getPickupDeliveryPair(),
            pickup = product.getStocksDeliveryPair(),
            showrooms = product.getShowroomText(resourceManager)
        )

    }

    /**
     * The pair is built before the null check, so a null price is first formatted as 0 and then
     * discarded. For example, date text D with price 500 returns " D" paired with the price string
     * formatted with 500. If either the date or the price is null, the result is null.
     */
    fun getDeliveryModelPair(
        deliveryModel: DeliveryModel,
        resourceManager: ResourceManager
    ): Pair<String, String>? {
        val contents = deliveryModel.contents
        val deliveryDate = contents?.deliveryDate
        val deliveryPrice = contents?.deliveryPrice
        val pair = " ${deliveryDate.orEmpty()}" to resourceManager
            .getFormattedString(R.string.product_details_price, deliveryPrice.orZeroInt())

        return if (deliveryDate != null && deliveryPrice != null)
            pair
        else null
    }
}
