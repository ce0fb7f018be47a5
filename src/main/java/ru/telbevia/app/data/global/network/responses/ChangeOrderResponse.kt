/*
 * Carries an order-change reply that Jackson builds through its annotated constructor, and lets
 * Android pass it between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order: code, message, notice, the nested basket, then contactPhone. The
 * basket is written and read by OrderRegistrationResponse's own parcel methods.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class ChangeOrderResponse(
    @param:JsonProperty("code") @get:JsonProperty("code") var code: Int,
    @param:JsonProperty("message") @get:JsonProperty("message") var message: String?,
    @param:JsonProperty("notice") @get:JsonProperty("notice") var notice: String?,
    @param:JsonProperty("basket") @get:JsonProperty("basket") var orderRegistrationResponse: OrderRegistrationResponse,
    @param:JsonProperty("contactPhone") @get:JsonProperty("contactPhone") var contactPhone: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(message)
        out.writeString(notice)
        // The basket is written inline with no class name or null marker, so the reader must call
        // OrderRegistrationResponse.CREATOR directly at this same position.
        orderRegistrationResponse.writeToParcel(out, flags)
        out.writeString(contactPhone)
    }

    class Creator : Parcelable.Creator<ChangeOrderResponse> {
        override fun createFromParcel(parcel: Parcel): ChangeOrderResponse {
            return ChangeOrderResponse(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                OrderRegistrationResponse.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChangeOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeOrderResponse> = Creator()
    }

}
