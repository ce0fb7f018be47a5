/*
 * Maps an address JSON object from the network into a mutable Kotlin data class that Jackson
 * builds and writes, and that Android can pass between components as a Parcelable. Each field
 * carries its JSON key on both its constructor parameter and its getter, so reading through the
 * constructor and writing through the getters use the same name. The location, when present, is
 * held in the nested Coordinates pair.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading for every constructor property, including the
 * nested Coordinates. ignoreUnknown lets Jackson skip JSON keys that have no matching property
 * here.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressNewResponse(
    @param:JsonProperty("id")
    @get:JsonProperty("id")
    var id: String?,

    @param:JsonProperty("coordinates")
    @get:JsonProperty("coordinates")
    var coordinates: Coordinates?,

    @param:JsonProperty("fullAddress")
    @get:JsonProperty("fullAddress")
    var fullAddress: String,

    @param:JsonProperty("apartment")
    @get:JsonProperty("apartment")
    var apartment: String?,

    @param:JsonProperty("house")
    @get:JsonProperty("house")
    var house: String?,

    @param:JsonProperty("door")
    @get:JsonProperty("door")
    var door: String?,

    @param:JsonProperty("floor")
    @get:JsonProperty("floor")
    var floor: String?,

    @param:JsonProperty("intercom")
    @get:JsonProperty("intercom")
    var intercom: String?,

    @param:JsonProperty("elevator")
    @get:JsonProperty("elevator")
    var elevator: Boolean? = false,

    @param:JsonProperty("houseWithoutNumber")
    @get:JsonProperty("houseWithoutNumber")
    var houseWithoutNumber: Boolean = false,

    @param:JsonProperty("isPrivateHouse")
    @get:JsonProperty("isPrivateHouse")
    var isPrivateHouse: Boolean = false,

    @param:JsonProperty("isFavorite")
    @get:JsonProperty("isFavorite")
    var isFavorite: Boolean = false,

    @param:JsonProperty("foundByClosest")
    @get:JsonProperty("foundByClosest")
    var foundByClosest: Boolean? = null,

    @param:JsonProperty("userSelectedHouseWithoutNumber")
    @get:JsonProperty("userSelectedHouseWithoutNumber")
    var userSelectedHouseWithoutNumber: Boolean = false
) : Parcelable {
    // Unlike the outer class, Coordinates has no ignoreUnknown setting, so unknown keys inside a
    // coordinates object follow the mapper's own configuration.
    @Parcelize
    data class Coordinates(
        @param:JsonProperty("latitude")
        @get:JsonProperty("latitude")
        var latitude: Double,
        @param:JsonProperty("longitude")
        @get:JsonProperty("longitude")
        var longitude: Double
    ) : Parcelable
}
