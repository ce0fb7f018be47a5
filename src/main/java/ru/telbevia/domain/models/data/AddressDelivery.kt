/*
 * Serializable delivery address. type, postal code, country, region and city must be present.
 * Every other part may be missing: it defaults to null, or to false for isPrivateHouse.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class AddressDelivery(
    val type: String,
    val postalCode: String,
    val country: String,
    val region: String,
    val area: String? = null,
    val city: String,
    val street: String? = null,
    val house: String? = null,
    val door: String? = null,
    val floor: String? = null,
    val apartment: String? = null,
    val isPrivateHouse: Boolean = false,
    val intercom: String? = null,
    val elevator: String? = null,
    val textValue: String? = null,
    val geo: Geo? = null,
) {
    /**
     * Optional point for the address, given as lat and lon doubles.
     */
    @Serializable
    data class Geo(
        val lat: Double,
        val lon: Double,
    )
}
