package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only this outer class skips unknown JSON fields; the nested types do not carry the annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderRegistrationResponse() : Parcelable {
    data class Location(
        @JsonProperty("id") var id: String,
        @JsonProperty("name") var name: String,
        @JsonProperty("kladrId") var kladrId: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order must match the read order in Creator exactly; adding a field means changing
         * both in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(kladrId)
        }

        class Creator : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                // id and name are read with !!, so a null written for either fails here with a
                // NullPointerException.
                return Location(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Location> = Creator()
        }
    }

    data class Payment(
        @JsonProperty("current") var current: Int?,
        @JsonProperty("available") var available: List<AvailablePayment>,
        @JsonProperty("preferredReceiptType") var preferredReceiptType: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A leading flag marks whether the nullable value follows
            val current = current
            if (current == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(current)
            }
            // The count goes first so the reader knows how many elements follow; each element is
            // written inline rather than as a nested parcelable.
            parcel.writeInt(available.size)
            available.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(preferredReceiptType)
        }

        data class AvailablePayment(
            @JsonProperty("id") var id: String,
            @JsonProperty("name") var name: String,
            @JsonProperty("description") var description: String,
            @JsonProperty("props") var props: List<Props>?,
            @JsonProperty("type") var type: String?,
            @JsonProperty("warningText") var warningText: String?,
            @JsonProperty("giftcard") var giftcard: Boolean
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(description)
                // The 0/1 flag keeps null apart from an empty list: null writes 0, an empty list
                // writes 1 then 0.
                if (props == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(props!!.size)
                    props!!.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeString(type)
                parcel.writeString(warningText)
                // Stored as an int; the reader treats any non-zero value as true.
                parcel.writeInt(if (giftcard) 1 else 0)
            }

            class Creator : Parcelable.Creator<AvailablePayment> {
                override fun createFromParcel(parcel: Parcel): AvailablePayment {
                    return AvailablePayment(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.run {
                            val size = readInt()
                            // A negative size read from a malformed parcel makes the ArrayList
                            // constructor throw IllegalArgumentException.
                            val list = ArrayList<Props>(size)
                            for (i in 0 until size) {
                                list += Props.CREATOR.createFromParcel(parcel)
                            }
                            list
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AvailablePayment?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AvailablePayment> = Creator()
            }
        }

        class Creator : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                // Mirrors writeToParcel. For current = null with two payments, the parcel holds 0,
                // then 2, then both payments, then the receipt type.
                return Payment(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.run {
                        val size = readInt()
                        val list = ArrayList<AvailablePayment>(size)
                        for (i in 0 until size) {
                            list += AvailablePayment.CREATOR.createFromParcel(parcel)
                        }
                        list
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payment> = Creator()
        }
    }

    data class GiftCardMaintenance(
        @JsonProperty("disabled") var disabled: Boolean,
        @JsonProperty("message") var message: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (disabled) 1 else 0)
            parcel.writeString(message)
        }

        class Creator : Parcelable.Creator<GiftCardMaintenance> {
            override fun createFromParcel(parcel: Parcel): GiftCardMaintenance {
                return GiftCardMaintenance(
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GiftCardMaintenance?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GiftCardMaintenance> = Creator()
        }
    }

    data class PromoItem(
        @JsonProperty("description") val description: String?,
        @JsonProperty("id") val id: String,
        @JsonProperty("name") val name: String?,
        @JsonProperty("shortName") val shortName: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(shortName)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<PromoItem> {
            override fun createFromParcel(parcel: Parcel): PromoItem {
                // Only id is required. The order is description, id, name, shortName, matching
                // writeToParcel.
                return PromoItem(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<PromoItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromoItem> = Creator()
        }
    }

    /**
     * Reading payment before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var payment: Payment
    private var location: Location? = null
    private var props: List<Props>? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = Creator()
    }
}
