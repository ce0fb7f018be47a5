/*
 * Serializable and parcelable delivery options. A named location carries areas priced as strings,
 * and there is a separate list of additional services. Both top-level fields default to null when
 * absent.
 */
package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DeliveryOptionsNetModel(
    val delivery: DeliveryOptions? = null,
    val additionalServices: List<AdditionalService>? = null,
) : Parcelable {

    /**
     * location must be present. areas defaults to an empty list when absent but may hold null
     * entries.
     */
    @Parcelize
    @Serializable
    data class DeliveryOptions(
        val location: Location,
        val areas: List<Area?> = emptyList(),
    ) : Parcelable {

        /**
         * centerCoordinates is a plain list of doubles; nothing here checks its length.
         */
        @Parcelize
        @Serializable
        data class Location(
            val name: String,
            val centerCoordinates: List<Double>,
        ) : Parcelable

        @Parcelize
        @Serializable
        data class Area(
            val name: String,
            val price: String,
            val polygon: Polygon? = null,
        ) : Parcelable {

            /**
             * points is a list of coordinate lists, and color is kept as an unparsed string.
             */
            @Parcelize
            @Serializable
            data class Polygon(
                val color: String,
                val points: List<List<Double>>,
            ) : Parcelable
        }
    }

    @Parcelize
    @Serializable
    data class AdditionalService(
        val name: String,
        val price: String,
    ) : Parcelable
}
