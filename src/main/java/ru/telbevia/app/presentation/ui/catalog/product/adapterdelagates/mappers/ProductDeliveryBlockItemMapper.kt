/*
 * Builds the delivery block of the product screen from the product's price, its TDD flag and its
 * extended status, together with the caller's city data. A local helper turns each list of
 * delivery status items into one colored CharSequence. Every extended-status field is read through
 * safe calls, so a product without extended status still maps, with nullable fields left null.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductDeliveryBlockItem
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.domain.Product

fun Product.toDeliveryBlockItem(
    isMoscow: Boolean,
    cityName: String?
): ProductDeliveryBlockItem {
    // Joins the status texts, each one colored with its own color
    fun toStatusText(items: List<Product.ExtendedStatus.DeliveryStatus.DeliveryStatusItem>?): CharSequence {
        // A null or empty list gives an empty, span-free builder.
        if (items.isNullOrEmpty()) return SpannableStringBuilder("")

        val builder = SpannableStringBuilder()
        // Texts are joined with no separator, so each item's text must carry its own spacing.
        items.forEach { item ->
            builder.append(item.text)

            // The span starts at the builder length minus this text's length, so it covers only
            // the text just appended; e.g. 8 characters appended after 5 give the span 5..13. With
            // EXCLUSIVE_EXCLUSIVE, text appended later does not inherit this color. A color string
            // that Color.parseColor cannot parse throws IllegalArgumentException and fails the
            // whole mapping.
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor(item.color)),
                builder.length - (item.text ?: "").length,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    // price is the product's new price. remainSize, outletsCount and showroomSize go through
    // orZero and isPickup goes through orFalse. The three status texts are each built separately
    // by toStatusText.
    return ProductDeliveryBlockItem(
        isTdd = isTdd,
        isMoscowCity = isMoscow,
        price = price.new,
        currentStatus = extendedStatus?.currentProductStatus,
        cityName = cityName,
        priceForTddDelivery = extendedStatus?.price,
        freeDeliverySum = extendedStatus?.freeDelivery?.price,
        isPickup = extendedStatus?.pickupItemsAllow.orFalse(),
        remainSize = extendedStatus?.remain?.size.orZero(),
        outletsCount = extendedStatus?.stocksData?.count.orZero(),
        showroomSize = extendedStatus?.showroom?.items?.size.orZero(),
        remainText = toStatusText(extendedStatus?.pickupItemsData?.status),
        stocksText = toStatusText(extendedStatus?.remainData?.status),
        selectedShopstext = toStatusText(extendedStatus?.stocksData?.status),
        outlets = extendedStatus?.stocks,
        shops = extendedStatus?.remain,
        showroomText = extendedStatus?.showroom?.tip,
        showroomItems = extendedStatus?.showroom?.items
    )
}
