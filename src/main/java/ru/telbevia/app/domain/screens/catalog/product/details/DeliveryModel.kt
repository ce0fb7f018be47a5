/*
 * Parcelable delivery data, where a null contents means there is no delivery information to show.
 */
package ru.telbevia.app.domain.screens.catalog.product.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryModel(
    val contents: DeliveryModelContents?,
) : Parcelable {
    @Parcelize
    data class DeliveryModelContents(
        val title: String,
        val deliveryDate: String,
        val deliveryPrice: Int,
        val freePrice: Int,
        val isServiceActive: Boolean,
    ) : Parcelable
}
