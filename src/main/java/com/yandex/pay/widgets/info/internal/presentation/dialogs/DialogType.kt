/*
 * Makes the two dialog kinds Parcelable by writing each constant's name and rebuilding it with
 * valueOf on read, so a missing name or an unknown name throws instead of returning null.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs

import android.os.Parcel
import android.os.Parcelable

internal enum class DialogType : Parcelable {
    CASHBACK_INFO_WIDGET,
    SPLIT_INFO_WIDGET;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DialogType> {

        override fun createFromParcel(parcel: Parcel): DialogType {
            return parcel.readString()?.let { DialogType.valueOf(it) }!!
        }

        override fun newArray(size: Int): Array<DialogType?> = arrayOfNulls(size)
    }
}
