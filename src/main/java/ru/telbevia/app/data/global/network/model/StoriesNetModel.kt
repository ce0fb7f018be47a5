/*
 * Serializable story entry with hand-written Parcelable support: writeToParcel stores active, then
 * title, and Creator reads them back in the same order.
 */
package ru.telbevia.app.data.global.network.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
class StoriesNetModel(
    var active: Boolean,
    var title: String
) : Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // active is written as 1 or 0, and any nonzero int reads back as true.
        dest!!.writeInt(if (active) 1 else 0)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoriesNetModel> {
        override fun createFromParcel(parcel: Parcel?): StoriesNetModel {
            // The read order must match the write order, and a null title throws.
            return StoriesNetModel(parcel!!.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StoriesNetModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoriesNetModel> = Creator()
    }
}
