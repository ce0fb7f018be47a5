/*
 * Quota kinds as a Parcelable enum that writes its constant name and reads it back by name.
 */
package ru.telbevia.app.domain.global.enums

import android.os.Parcel
import android.os.Parcelable

enum class QuotaType : Parcelable {
    DELIVERY,
    PRODUCT_CART;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<QuotaType> {
        /**
         * Throws if the string is null or matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<QuotaType?>(size)
    }
}
