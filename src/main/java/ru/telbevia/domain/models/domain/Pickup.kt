/*
 * Parcelable pickup point. price, schedulers, details and several texts may be null. subway and
 * mark must be given; subway may be an empty list.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pickup(
    val id: String,
    val name: String,
    val address: String,
    val price: Int?,
    val schedulers: String?,
    val location: Location,
    val moreDetails: MoreDetails?,
    val xmlId: String?,
    val link: String?,
    val subway: List<String>,
    val mark: String,
    val deliveryTime: String?,
    val moveTime: String?,
) : Parcelable {

    /**
     * Coordinates are held as Float, unlike the Double used by the other coordinate models.
     */
    @Parcelize
    data class Location(
        val latitude: Float,
        val longitude: Float,
    ) : Parcelable

    /**
     * Phone, description and picture may be null, but paymentTypes must be given.
     */
    @Parcelize
    data class MoreDetails(
        val phone: String?,
        val description: String?,
        val picture: String?,
        val paymentTypes: List<PaymentTypesForAddress>,
    ) : Parcelable
}
