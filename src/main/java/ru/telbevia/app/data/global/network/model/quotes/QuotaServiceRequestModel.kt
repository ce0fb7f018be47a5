/*
 * Request body for a quota query, mapped to JSON by Jackson property names and also passed between
 * Android components as a Parcelable. writeToParcel writes the five strings, then each collection
 * as a count followed by its entries. The Parcel constructor reads them back in exactly that
 * order, so both sides must change together. Nested product maps carry their own inner count, and
 * delivery modes reuse DeliveryMode's own parcel methods.
 */
package ru.telbevia.app.data.global.network.model.quotes

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class QuotaServiceRequestModel(
    @JsonProperty("type") var type: String = "businessUnit",
    @JsonProperty("coordinates") var coordinates: String? = null,
    @JsonProperty("businessUnitIdService") var businessUnitIdService: String = "",           //String – идентификатор ТС сервисной зоны
    @JsonProperty("zoneRecId") var zoneRecId: String = "",                           //String – идентификатор сервисной зоны
    @JsonProperty("startDate") var startDate: String? = null,
    @JsonProperty("serviceList") var serviceList: HashMap<String, List<String>> = HashMap(),                  //Мапа списка услуг
    @JsonProperty("productList") var productList: HashMap<String, HashMap<String, Int>> = HashMap(),         //Мапа списка товаров
    @JsonProperty("deliveryModeList") var deliveryModeList: List<DeliveryMode> = listOf(),  //Массив способов доставки
) : Parcelable {

    data class DeliveryMode(
        @JsonProperty("deliveryMode") var deliveryMode: String = "",         //String – способ доставки
    ) : Parcelable {
        /**
         * The !! holds because writeToParcel only ever writes the non-null deliveryMode string.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deliveryMode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliveryMode> {
            override fun createFromParcel(parcel: Parcel): DeliveryMode {
                return DeliveryMode(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryMode?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Reads must mirror writeToParcel: type, coordinates, businessUnitIdService, zoneRecId,
     * startDate, then the three collections. The !! reads match fields declared non-null, while
     * coordinates and startDate may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        HashMap<String, List<String>>().apply {
            // The count comes first, then that many key and string-list pairs; a count of 2
            // consumes two such pairs.
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, parcel.createStringArrayList()!!)
            }
        },
        HashMap<String, HashMap<String, Int>>().apply {
            repeat(parcel.readInt()) {
                // Each outer key is followed by its own inner count and product and amount pairs,
                // matching the nested loop in writeToParcel.
                put(parcel.readString()!!, HashMap<String, Int>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, parcel.readInt())
                    }
                })
            }
        },
        mutableListOf<DeliveryMode>().apply {
            repeat(parcel.readInt()) {
                // Each call consumes exactly one string through the nested creator.
                add(DeliveryMode.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(coordinates)
        parcel.writeString(businessUnitIdService)
        parcel.writeString(zoneRecId)
        parcel.writeString(startDate)
        // The size goes before the entries so the reader knows how many pairs to consume; an empty
        // map writes just 0.
        parcel.writeInt(serviceList.size)
        for ((key, value) in serviceList) {
            parcel.writeString(key)
            parcel.writeStringList(value)
        }
        parcel.writeInt(productList.size)
        for ((key, value) in productList) {
            parcel.writeString(key)
            // The inner count lets the reader rebuild each product map separately.
            parcel.writeInt(value.size)
            for ((productKey, amount) in value) {
                parcel.writeString(productKey)
                parcel.writeInt(amount)
            }
        }
        parcel.writeInt(deliveryModeList.size)
        for (mode in deliveryModeList) {
            // Each mode writes one string, which is read back in the same list order.
            mode.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuotaServiceRequestModel> {
        override fun createFromParcel(parcel: Parcel): QuotaServiceRequestModel {
            return QuotaServiceRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<QuotaServiceRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
