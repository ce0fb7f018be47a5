/*
 * Defines the two selection modes for fast filters and makes them Parcelable, so they can be
 * passed in a Bundle or Intent. Each constant is written as its name and read back by that name.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.behavior

import android.os.Parcel
import android.os.Parcelable

enum class SelectionFastFilterStrategy : Parcelable {
    SINGLE_SELECTION,
    MULTIPLE_SELECTION;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SelectionFastFilterStrategy> {
        override fun createFromParcel(parcel: Parcel): SelectionFastFilterStrategy {
            // valueOf throws if the string names no constant, and !! throws if no string was
            // written.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectionFastFilterStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
