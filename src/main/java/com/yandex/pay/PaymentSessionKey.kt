/*
 * Parcelable identifier wrapping a single string; keys are equal, hash alike and print by that
 * string alone. The parcel form is just that string, read back by CREATOR.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

public class PaymentSessionKey(private val value: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSessionKey) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "PaymentSessionKey(value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PaymentSessionKey> {

        override fun createFromParcel(parcel: Parcel): PaymentSessionKey {
            // The assertion holds for parcels made by writeToParcel, since value is non-null; a
            // null string at this position throws.
            return PaymentSessionKey(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentSessionKey?> {
            return arrayOfNulls(size)
        }
    }
}
