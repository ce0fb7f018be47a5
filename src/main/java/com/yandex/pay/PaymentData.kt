/*
 * Order data handed to the payment flow; the variant here carries a payment URL plus optional
 * Metadata. Equality, hashing and toString are written by hand over both fields. The parcel layout
 * is the URL string, then an int flag (0 for no metadata, 1 otherwise), then the metadata's own
 * fields.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * An entity that provide the data about order you want pay
 */
public sealed interface PaymentData : Parcelable {

    public class PaymentUrlFlowData(
        public val paymentUrl: String,
        public val metadata: Metadata? = null,
    ) : PaymentData, Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentUrlFlowData) return false

            if (paymentUrl != other.paymentUrl) return false
            if (metadata != other.metadata) return false

            return true
        }

        override fun hashCode(): Int {
            var result = paymentUrl.hashCode()
            result = 31 * result + (metadata?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentUrlFlowData(" +
                    "paymentUrl=$paymentUrl, metadata=$metadata)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(paymentUrl)
            // The flag must be written before the metadata so createFromParcel knows whether any
            // metadata fields follow.
            metadata.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<PaymentUrlFlowData> {

            override fun createFromParcel(parcel: Parcel): PaymentUrlFlowData {
                // Reads in the order writeToParcel wrote: URL, then flag, then metadata only when
                // the flag is non-zero.
                return PaymentUrlFlowData(parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PaymentUrlFlowData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
