/*
 * Holds a banner slider's active flag, its slides and an optional title, and makes it Parcelable
 * by writing and reading those values in matching order. Each slide is encoded by its own parcel
 * code.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class BannerSliderModel(
    val isActive: Boolean,
    val items: List<BannerSliderItemModel>,
    val title: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        // items are written as a count followed by each item, without null markers
        List(parcel.readInt()) { BannerSliderItemModel.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The Boolean is stored as the int 1 or 0 and is read back as true for any nonzero
            // value.
            writeInt(if (isActive) 1 else 0)
            // A list of two slides writes 2, then slide 0 and slide 1; an empty list writes 0 and
            // reads back as an empty list.
            writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Each slide becomes a new instance, but data class copy is shallow, so nested ad and
         * timer objects stay shared.
         */
        fun BannerSliderModel.deepCopy(): BannerSliderModel {
            return BannerSliderModel(
                isActive,
                items.map { it.copy() },
                title
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BannerSliderModel> =
            object : Parcelable.Creator<BannerSliderModel> {
                override fun createFromParcel(parcel: Parcel): BannerSliderModel {
                    return BannerSliderModel(parcel)
                }

                override fun newArray(size: Int): Array<BannerSliderModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
