package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable

class OrderRegistrationUiModel(
        var payment: Payment,
        var props: List<Props>?
) : Parcelable {

    data class Payment(
            var currentId: String?,
            var available: List<AvailablePayment>,
            var preferredReceiptType: String?
    ) : Parcelable {

        /**
         * Field order here is the wire format, and Payment.CREATOR reads it back in exactly this
         * order. Reordering either side shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentId)
            parcel.writeInt(available.size)
            available.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(preferredReceiptType)
        }

        override fun describeContents(): Int {
            return 0
        }

        data class AvailablePayment(
                var id: String,
                var name: String,
                var description: String,
                var props: List<Props>?,
                val legalProfileCard: LegalProfileCardUi?,
                var type: String?,
                var warningText: String?,
                var giftcard: Boolean,
                val isSelected: Boolean
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(description)
                // Nullable values are preceded by a presence flag
                if (props == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // With two props this writes 1, 2, then both items. With null props it writes
                    // only 0.
                    parcel.writeInt(props!!.size)
                    props!!.forEach { it.writeToParcel(parcel, flags) }
                }
                if (legalProfileCard == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    legalProfileCard.writeToParcel(parcel, flags)
                }
                parcel.writeString(type)
                parcel.writeString(warningText)
                // Booleans go out as 1 or 0. The reader treats any nonzero int as true.
                parcel.writeInt(if (giftcard) 1 else 0)
                parcel.writeInt(if (isSelected) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AvailablePayment> {
                /**
                 * Kotlin evaluates constructor arguments left to right, so this argument list must
                 * keep the same order as writeToParcel. id, name and description were written from
                 * non-null properties, so the !! reads hold for parcels written by this class.
                 */
                override fun createFromParcel(parcel: Parcel): AvailablePayment =
                        AvailablePayment(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null
                                else parcel.readInt().let { size ->
                                    ArrayList<Props>(size).apply {
                                        repeat(size) { add(Props.CREATOR.createFromParcel(parcel)) }
                                    }
                                },
                                if (parcel.readInt() == 0) null
                                else LegalProfileCardUi.CREATOR.createFromParcel(parcel),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0
                        )

                override fun newArray(size: Int): Array<AvailablePayment?> = arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
                override fun createFromParcel(parcel: Parcel): Payment {
                    val currentId = parcel.readString()
                    // The count is written before the items. An empty list reads back as size 0
                    // with no items.
                    val size = parcel.readInt()
                    val available = ArrayList<AvailablePayment>(size)
                    repeat(size) { available.add(AvailablePayment.CREATOR.createFromParcel(parcel)) }
                    return Payment(currentId, available, parcel.readString())
                }

                override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
            }

            /**
             * True only for "credit" or "sberCredit". Null and any other value give false.
             */
            fun payMethodIsInstallments(payMethod: String?): Boolean =
                    payMethod != null && payMethod == "credit" || payMethod == "sberCredit"

            /**
             * True only for "jurPerson". Null gives false.
             */
            fun payMethodIsCashless(payMethod: String?): Boolean =
                    payMethod != null && payMethod == "jurPerson"
        }
    }

    data class PromoItem(val description: String?, val id: String, val name: String?, val shortName: String?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(shortName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PromoItem> {
            override fun createFromParcel(parcel: Parcel): PromoItem {
                // Only id is non-null. The other three fields may round-trip as null.
                return PromoItem(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PromoItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
