/*
 * Flattens an order-registration delivery state into an Android Parcel and rebuilds it from one.
 * The outer model writes nothing but its Delivery, so both share one layout: Available, a presence
 * int for Current, message, the mixed-order flag as an int, then the status string. Each creator
 * reads fields in exactly the order writeToParcel writes them, and reordering either side would
 * shift every later read.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable

class OrderRegistrationUiModel(var delivery: Delivery) : Parcelable {

    data class Delivery(
        var available: Available,
        val current: Current?,
        val message: String?,
        val isMixedOrder: Boolean,
        val deliveryAvailabilityStatus: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            available.writeToParcel(parcel, flags)
            // A nullable Current is preceded by a flag. Null writes only 0, so the reader sees 0
            // and skips Current entirely.
            if (current == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                current.writeToParcel(parcel, flags)
            }
            parcel.writeString(message)
            // Booleans are stored as ints, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isMixedOrder) 1 else 0)
            parcel.writeString(deliveryAvailabilityStatus)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                // Named arguments are evaluated in the order written here, which mirrors
                // writeToParcel. So this listing, not the constructor's parameter order, fixes the
                // read sequence.
                return Delivery(
                    available = Available.CREATOR.createFromParcel(parcel),
                    current = when (parcel.readInt()) {
                        0 -> null
                        else -> Current.CREATOR.createFromParcel(parcel)
                    },
                    message = parcel.readString(),
                    isMixedOrder = (parcel.readInt() != 0),
                    deliveryAvailabilityStatus = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delivery> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because it delegates wholly, a parcel written here can be read by Delivery.CREATOR
        // alone, as the outer creator does.
        delivery.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationUiModel> =
            object : Parcelable.Creator<OrderRegistrationUiModel> {
                override fun createFromParcel(parcel: Parcel): OrderRegistrationUiModel =
                    OrderRegistrationUiModel(Delivery.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<OrderRegistrationUiModel?> = arrayOfNulls(size)
            }
    }
}
