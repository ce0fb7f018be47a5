/*
 * Flattens a delivery options network model into title/value rows for two lists: delivery zones,
 * with null entries skipped, and additional services, kept only when their price reaches 10.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_options

import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.adapterdelegates.ZoneOrServiceItem
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel

class DeliveryOptionsStateMapper {

    private fun extractDigits(price: String): String =
        price.filter { it.isDigit() }

    private fun filterServicesByPrice(
        additionalServices: List<DeliveryOptionsNetModel.AdditionalService>?,
    ): List<DeliveryOptionsNetModel.AdditionalService>? {
        return additionalServices?.filter {
            val digits = extractDigits(it.price)
            // Only digits count, so "1 200" reads as 1200 and "9.99" as 999. A price with no
            // digits, or one too long for a Long, becomes 0 and is dropped by the check below.
            val priceValue = digits.toLongOrNull() ?: 0L

            priceValue >= 10L
        }
    }

    fun toZoneItems(data: DeliveryOptionsNetModel): List<ZoneOrServiceItem> =
        data.delivery?.areas?.filterNotNull()?.map { ZoneOrServiceItem(title = it.name, value = it.price) }
            .orEmpty()

    fun toServiceItems(data: DeliveryOptionsNetModel): List<ZoneOrServiceItem> =
        filterServicesByPrice(data.additionalServices)
            ?.map { ZoneOrServiceItem(title = it.name, value = it.price) }
            .orEmpty()

    companion object
}
