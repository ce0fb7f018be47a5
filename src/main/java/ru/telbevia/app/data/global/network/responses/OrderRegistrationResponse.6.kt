package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderRegistrationResponse : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = Creator()
    }

    private var services: List<Service>? = null


    data class FreeDeliveryModel(
        @get:JsonProperty("message")
        @param:JsonProperty("message")
        var message: String,
        @get:JsonProperty("notes")
        @param:JsonProperty("notes")
        var notes: ArrayList<String>
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FreeDeliveryModel> = Creator()
        }

        class Creator : Parcelable.Creator<FreeDeliveryModel> {

            override fun newArray(size: Int): Array<FreeDeliveryModel?> = arrayOfNulls(size)

            /**
             * Both values are forced non-null, so a parcel holding a null message or notes throws
             * here.
             */
            override fun createFromParcel(parcel: Parcel): FreeDeliveryModel {
                return FreeDeliveryModel(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Write order must match the read order in Creator: message, then notes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeStringList(notes)
        }
    }

    class Delivery : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delivery> = Creator()
        }

        class Creator : Parcelable.Creator<Delivery> {
            /**
             * The int between the two records is the presence flag for Current; 0 means null and
             * nothing follows for it.
             */
            override fun createFromParcel(parcel: Parcel): Delivery {
                return Delivery(
                    Available.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Current.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
        }

        private var current: Current? = null

        data class Current(
                @get:JsonProperty("id") @param:JsonProperty("id") var id: String,
                @get:JsonProperty("name") @param:JsonProperty("name") var name: String?,
                @get:JsonProperty("description") @param:JsonProperty("description") var description: String? = null,
                @get:JsonProperty("date") @param:JsonProperty("date") var date: String? = null,
                @get:JsonProperty("price") @param:JsonProperty("price") var price: Int,
                @get:JsonProperty("type") @param:JsonProperty("type") var type: String,
                @get:JsonProperty("additionalServices") @param:JsonProperty("additionalServices") var additionalServices: List<AdditionalServices>?,
                @get:JsonProperty("warningText") @param:JsonProperty("warningText") var warningText: String?,
                @get:JsonProperty("coordinates") @param:JsonProperty("coordinates") var coordinates: AddressNewResponse.Coordinates?,
                @get:JsonProperty("ax") @param:JsonProperty("ax") var ax: String?) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Current> = Creator()
            }

            class Creator : Parcelable.Creator<Current> {

                override fun newArray(size: Int): Array<Current?> = arrayOfNulls(size)

                /**
                 * Reads must mirror writeToParcel field for field; one read out of order shifts
                 * every later value. id and type are forced non-null, so writing a null there
                 * makes this throw.
                 */
                override fun createFromParcel(parcel: Parcel): Current {
                    return Current(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else {
                            // Items are rebuilt one by one with the element CREATOR, matching how
                            // writeToParcel writes each element inline.
                            val list = mutableListOf<AdditionalServices>()
                            val size = parcel.readInt()
                            repeat(size) { list += AdditionalServices.CREATOR.createFromParcel(parcel) }
                            list
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else AddressNewResponse.Coordinates.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                    )
                }
            }

            data class AdditionalServices(
                @get:JsonProperty("id") @param:JsonProperty("id")
                var id: String,
                @get:JsonProperty("basketId") @param:JsonProperty("basketId")
                var basketId: String?,
                @get:JsonProperty("ax") @param:JsonProperty("ax")
                var ax: String?,
                @get:JsonProperty("name") @param:JsonProperty("name")
                var name: String,
                @get:JsonProperty("description") @param:JsonProperty("description")
                var description: String,
                @get:JsonProperty("isEnabled") @param:JsonProperty("isEnabled")
                var isEnabled: Boolean,
                @get:JsonProperty("price") @param:JsonProperty("price")
                var price: Long?,
                @get:JsonProperty("articles") @param:JsonProperty("articles")
                var articles: List<String>?
            ) : Parcelable {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<AdditionalServices> = Creator()
                }

                class Creator : Parcelable.Creator<AdditionalServices> {

                    override fun newArray(size: Int): Array<AdditionalServices?> = arrayOfNulls(size)

                    override fun createFromParcel(parcel: Parcel): AdditionalServices {
                        // Same order as writeToParcel. isEnabled comes back from an int, and price
                        // is read only when its flag int is non-zero.
                        return AdditionalServices(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            parcel.createStringArrayList()
                        )
                    }
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(basketId)
                    parcel.writeString(ax)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    // The Boolean travels as an int, 1 for true and 0 for false.
                    parcel.writeInt(if (isEnabled) 1 else 0)
                    // The flag int lets a null price be told apart from a stored zero.
                    if (price == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeLong(price!!)
                    }
                    // A null list written here is read back as null by createStringArrayList, so
                    // articles keeps its null.
                    parcel.writeStringList(articles)
                }
            }

            /**
             * Returns 0 because none of the fields is a file descriptor.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(description)
                parcel.writeString(date)
                parcel.writeInt(price)
                parcel.writeString(type)
                // A leading int marks whether the nullable value follows
                if (additionalServices == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The count goes before the items so the reader knows how many records to
                    // pull. For example, two services write 1, 2, then two records inline.
                    parcel.writeInt(additionalServices!!.size)
                    additionalServices!!.forEach { it.writeToParcel(parcel, flags) }
                }
                parcel.writeString(warningText)
                // The flag lets the reader skip the coordinate record entirely when it is absent.
                if (coordinates == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    coordinates!!.writeToParcel(parcel, flags)
                }
                parcel.writeString(ax)
            }
        }
    }
}
