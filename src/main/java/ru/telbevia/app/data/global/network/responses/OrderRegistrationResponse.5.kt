package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON fields are ignored rather than failing the parse, so the server can add fields
 * without breaking this response.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(
        @JsonProperty("delivery") @get:JsonProperty("delivery") var delivery: Delivery, //todo @Nullable аннотации
        @JsonProperty("status") @get:JsonProperty("status") var status: Status) : Parcelable {

    /**
     * Delivery is parcelled by hand. Parcel fields carry no names, so the write order (available,
     * then a flag, then current) must match the read order in CREATOR exactly.
     */
    data class Delivery(
            @JsonProperty("available") @get:JsonProperty("available") var available: Available,
            @JsonProperty("current") @get:JsonProperty("current") var current: Current?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            available.writeToParcel(parcel, flags)
            // A nullable value is preceded by a presence flag
            val current = current
            if (current == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                current.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                // Arguments are evaluated left to right, so Available is fully consumed before the
                // presence flag is read. Reordering them would misalign every later value.
                return Delivery(Available.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Current.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Delivery?> {
                return arrayOfNulls(size)
            }
        }

        data class Available(
                @JsonProperty("delivery") @get:JsonProperty("delivery") var delivery: List<DeliveryAvailable>,
                @JsonProperty("pickup") @get:JsonProperty("pickup") var pickup: List<Pickup>,
                @JsonProperty("other") @get:JsonProperty("other") var other: Other?) : Parcelable {

            data class DeliveryAvailable(
                    @JsonProperty("id") @get:JsonProperty("id") var id: String?, // todo nullability
                    @JsonProperty("name") @get:JsonProperty("name") var name: String?,
                    @JsonProperty("description") @get:JsonProperty("description") var description: String?,
                    @JsonProperty("warningText") @get:JsonProperty("warningText") var warningText: String?) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * writeString accepts null and readString gives it back, so these nullable strings
                 * need no presence flag.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeString(warningText)
                }

                companion object CREATOR : Parcelable.Creator<DeliveryAvailable> {
                    override fun createFromParcel(parcel: Parcel): DeliveryAvailable {
                        // Reads map by position to id, name, description, warningText. Reordering
                        // constructor parameters or write calls would silently swap values rather
                        // than fail.
                        return DeliveryAvailable(parcel.readString(), parcel.readString(), parcel.readString(),
                                parcel.readString())
                    }

                    override fun newArray(size: Int): Array<DeliveryAvailable?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class Pickup(
                    @JsonProperty("id") @get:JsonProperty("id") var id: String?,
                    @JsonProperty("name") @get:JsonProperty("name") var name: String?,
                    @JsonProperty("description") @get:JsonProperty("description") var description: String?,
                    @JsonProperty("warningText") @get:JsonProperty("warningText") var warningText: String?) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeString(warningText)
                }

                companion object CREATOR : Parcelable.Creator<Pickup> {
                    override fun createFromParcel(parcel: Parcel): Pickup {
                        // Same positional order as writeToParcel: id, name, description,
                        // warningText.
                        return Pickup(parcel.readString(), parcel.readString(), parcel.readString(),
                                parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Pickup?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class Other(
                    @JsonProperty("title") @get:JsonProperty("title") var title: String?,
                    @JsonProperty("info") @get:JsonProperty("info") var info: String?) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(title)
                    parcel.writeString(info)
                }

                companion object CREATOR : Parcelable.Creator<Other> {
                    override fun createFromParcel(parcel: Parcel): Other {
                        // title is read before info, mirroring the write order.
                        return Other(parcel.readString(), parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Other?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<Available> {
                override fun createFromParcel(parcel: Parcel): Available {
                    // The size written ahead of the elements sets the list capacity and loop
                    // count. A size of 0 yields an empty list. A negative size makes the ArrayList
                    // constructor throw.
                    val deliverySize = parcel.readInt()
                    val delivery = ArrayList<DeliveryAvailable>(deliverySize)
                    for (i in 0 until deliverySize) {
                        delivery.add(DeliveryAvailable.CREATOR.createFromParcel(parcel))
                    }
                    val pickupSize = parcel.readInt()
                    val pickup = ArrayList<Pickup>(pickupSize)
                    for (i in 0 until pickupSize) {
                        pickup.add(Pickup.CREATOR.createFromParcel(parcel))
                    }
                    // A flag of 0 means absent. Any other value is taken as present, which covers
                    // the 1 that writeToParcel writes.
                    val other = if (parcel.readInt() == 0) null else Other.CREATOR.createFromParcel(parcel)
                    return Available(delivery, pickup, other)
                }

                override fun newArray(size: Int): Array<Available?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The order delivery list, pickup list, then other must stay in step with
             * createFromParcel above.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Lists are written as their size followed by each element
                parcel.writeInt(delivery.size)
                for (item in delivery) {
                    item.writeToParcel(parcel, flags)
                }
                parcel.writeInt(pickup.size)
                for (item in pickup) {
                    item.writeToParcel(parcel, flags)
                }
                // A nullable value is preceded by a presence flag
                val other = other
                if (other == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    other.writeToParcel(parcel, flags)
                }
            }
        }

    }
}
