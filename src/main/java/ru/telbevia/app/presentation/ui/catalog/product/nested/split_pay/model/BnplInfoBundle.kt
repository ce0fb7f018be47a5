/*
 * Carries a price plus three on/off flags, each defaulting to true, through an Android Parcel.
 * writeToParcel stores the price first and then each flag as 1 or 0, and CREATOR reads them back
 * in that same order.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model

import android.os.Parcel
import android.os.Parcelable

data class BnplInfoBundle(
    val price: Int,
    val isYandexSplitPayActive: Boolean = true,
    val isSberSplitPayActive: Boolean = true,
    val isPlateSplitPayActive: Boolean = true,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(price)
        parcel.writeInt(if (isYandexSplitPayActive) 1 else 0)
        parcel.writeInt(if (isSberSplitPayActive) 1 else 0)
        parcel.writeInt(if (isPlateSplitPayActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BnplInfoBundle> {
        /**
         * The reads must follow the write order exactly, or values land in the wrong fields; any
         * nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) = BnplInfoBundle(
            price = parcel.readInt(),
            isYandexSplitPayActive = parcel.readInt() != 0,
            isSberSplitPayActive = parcel.readInt() != 0,
            isPlateSplitPayActive = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<BnplInfoBundle>(size)
    }
}
