/*
 * A hand-written Parcelable for a list of slots. The outer model writes the slot count and then
 * each slot's three strings in turn, and reading follows the same order. The field order in each
 * writeToParcel must match its reading constructor, or values land in the wrong properties.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable

data class SlotUiModel(val slots: List<Slot>): Parcelable{
    /**
     * Reads the count first, then builds that many slots from the same parcel in sequence, so a
     * list written as 0 reads back empty.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Slot>().apply { repeat(parcel.readInt()) { add(Slot.CREATOR.createFromParcel(parcel)) } }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reading constructor knows how many slots follow.
        parcel.writeInt(slots.size)
        slots.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SlotUiModel> {
        override fun createFromParcel(parcel: Parcel): SlotUiModel {
            return SlotUiModel(parcel)
        }

        override fun newArray(size: Int): Array<SlotUiModel?> {
            return arrayOfNulls(size)
        }
    }


    data class Slot(
        val id: String,
        val date: String,
        val time: String
    ): Parcelable{
        /**
         * Reads id, date and time in the order writeToParcel writes them, and a null from any read
         * makes !! throw NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(date)
            parcel.writeString(time)
        }

        companion object CREATOR : Parcelable.Creator<Slot> {
            override fun createFromParcel(parcel: Parcel): Slot {
                return Slot(parcel)
            }
            override fun newArray(size: Int): Array<Slot?> {
                return arrayOfNulls(size)
            }
        }


    }


}
