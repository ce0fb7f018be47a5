/*
 * Models an order-registration reply that Jackson builds from JSON, ignoring unknown keys, and
 * that Android can pass through a Parcel.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OrderRegistrationResponse : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = Creator()
    }

    private var services: List<Service>? = null

    class Delivery : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delivery> = Creator()
        }

        class Creator : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                // Fields come back in written order: an Available first, then an int flag where 0
                // yields a null Current and any other value means a Current follows.
                return Delivery(
                    Available.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Current.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Each slot starts null, so size 3 gives three nulls.
             */
            override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
        }

        private var current: Current? = null

    }
}
