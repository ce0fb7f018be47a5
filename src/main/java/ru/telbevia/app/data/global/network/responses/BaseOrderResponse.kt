/*
 * Holds an order response decoded from JSON by kotlinx.serialization, with snake_case keys mapped
 * to the properties, and lets it travel through an Android Parcel. writeToParcel writes the fields
 * in a fixed order. Creator reads them back positionally in that same order. The two sides must
 * stay in step.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.domain.models.data.ByOneClickResponse

@Serializable
data class BaseOrderResponse(
    val code: Long? = null,
    val message: String = "",
    @SerialName("payment_url")
    var paymentUrl2: String? = null,
    val token: String? = null,
    @SerialName("order_id")
    val orderId: Long? = null,
    @SerialName("order_sum")
    val orderSum: Double? = null,
    @SerialName("order_sum_payment_left")
    val orderSumPaymentLeft: Int? = null,
    val orderInfo: ByOneClickResponse? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable number is written as an int flag and then the value. For example, a code of
        // 42 writes 1 and then 42, while null writes only 0, so the reader skips the long.
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeLong(code)
        } else {
            parcel.writeInt(0)
        }
        // Strings carry no flag because Parcel.writeString stores null itself.
        parcel.writeString(message)
        parcel.writeString(paymentUrl2)
        parcel.writeString(token)
        if (orderId != null) {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        } else {
            parcel.writeInt(0)
        }
        if (orderSum != null) {
            parcel.writeInt(1)
            parcel.writeDouble(orderSum)
        } else {
            parcel.writeInt(0)
        }
        if (orderSumPaymentLeft != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderSumPaymentLeft)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(orderInfo, flags)
    }

    override fun describeContents(): Int {return 0}

    class Creator : Parcelable.Creator<BaseOrderResponse> {
        override fun createFromParcel(parcel: Parcel) : BaseOrderResponse {
            // The arguments are positional and consume the parcel in write order. Any change in
            // writeToParcel must be mirrored here.
            return BaseOrderResponse(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readParcelable(BaseOrderResponse::class.java.classLoader)
            )
        }
        override fun newArray(size: Int): Array<BaseOrderResponse?> { return arrayOfNulls(size)}
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseOrderResponse> = Creator()
    }
}
