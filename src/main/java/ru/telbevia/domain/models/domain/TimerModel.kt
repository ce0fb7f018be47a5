/*
 * Holds optional timer display data with hand-written Parcelable support. writeToParcel and
 * Creator.createFromParcel must use the same field order, so adding or reordering a property means
 * changing both.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class TimerModel(
    val isActive: Boolean? = null,
    val activeTo: String? = null,
    val theme: String? = null,
    val title: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether isActive is present
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This value is written only after the presence flag 1, so the reader takes a second
            // int only in that case.
            parcel.writeInt(if (isActive) 1 else 0)
        }
        parcel.writeString(activeTo)
        parcel.writeString(theme)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimerModel> = Creator()
    }

    class Creator : Parcelable.Creator<TimerModel> {
        override fun createFromParcel(parcel: Parcel): TimerModel {
            return TimerModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimerModel?> {
            return arrayOfNulls(size)
        }
    }
}
