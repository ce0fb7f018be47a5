/*
 * Carries an order result between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order. Each nullable number or nested model is preceded by an int flag: 0
 * means null and 1 means a value follows. Creator.createFromParcel reads the fields back in
 * exactly the same order, so any change to one side must be mirrored in the other. The orderInfo
 * field is delegated to ByOneClickUiModel's own parcel format.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable

data class BaseOrderUiModel(
    val code: Long? = null,
    val message: String = "",
    var paymentUrl2: String? = null,
    val token: String?,
    val orderId: Long,
    val orderIdString: String = "",
    val orderSum: Double? = null,
    val orderSumPaymentLeft: Int? = null,
    val orderInfo: ByOneClickUiModel? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseOrderUiModel> = Creator()
    }

    class Creator : Parcelable.Creator<BaseOrderUiModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            BaseOrderUiModel(
                if (readInt() == 0) {
                    null
                } else {
                    readLong()
                },
                readString()!!,
                readString(),
                readString(),
                readLong(),
                readString()!!,
                if (readInt() == 0) {
                    null
                } else {
                    readDouble()
                },
                if (readInt() == 0) {
                    null
                } else {
                    readInt()
                },
                if (readInt() != 0) {
                    ByOneClickUiModel.CREATOR.createFromParcel(this)
                } else {
                    null
                }
            )
        }

        /**
         * The array is created full of nulls, as the Parcelable.Creator contract allows.
         */
        override fun newArray(size: Int): Array<BaseOrderUiModel?> = arrayOfNulls(size)
    }
    
    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // For example, code = 5 writes 1 and then 5, while a null code writes only 0.
        if (code == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(code)
        }
        writeString(message)
        writeString(paymentUrl2)
        writeString(token)
        writeLong(orderId)
        writeString(orderIdString)
        if (orderSum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(orderSum)
        }
        if (orderSumPaymentLeft == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(orderSumPaymentLeft)
        }
        if (orderInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested model's bytes are written inline, and the reader picks them up with
            // ByOneClickUiModel.CREATOR at this same position.
            orderInfo.writeToParcel(this, flags)
        }
    }
}
