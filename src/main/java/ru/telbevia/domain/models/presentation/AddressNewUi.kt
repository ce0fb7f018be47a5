/*
 * Parcelable address for the UI. Mostly var fields, so it can be edited in place. fullAddress and
 * the four plain Boolean flags are required. elevator, foundByClosest and the location parts may
 * be null.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressNewUi(
    var id: String?,
    var coordinates: Coordinates?,
    var fullAddress: String,
    var apartment: String?,
    var house: String?,
    var door: String?,
    var floor: String?,
    var intercom: String?,
    var elevator: Boolean?,
    var houseWithoutNumber: Boolean,
    var isPrivateHouse: Boolean,
    var isFavorite: Boolean,
    var foundByClosest: Boolean?,
    var userSelectedHouseWithoutNumber: Boolean,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val country: String? = null,
    val region: String? = null,
    val area: String? = null,
    val city: String? = null,
    val street: String? = null,
) : Parcelable {

    /**
     * Mutable latitude and longitude, both Double.
     */
    @Parcelize
    data class Coordinates(
        var latitude: Double,
        var longitude: Double,
    ) : Parcelable
}
