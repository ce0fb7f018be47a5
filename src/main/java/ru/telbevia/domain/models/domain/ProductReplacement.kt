/*
 * Describes a replacement product by its url plus optional card and product ids, parcelled as
 * three strings.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ProductReplacement(
    val url: String,
    val productCardId: String?,
    val productId: String?
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them; a null url makes the !! throw,
     * because url is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(productCardId)
        parcel.writeString(productId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductReplacement> {
        override fun createFromParcel(parcel: Parcel): ProductReplacement =
            ProductReplacement(parcel)

        override fun newArray(size: Int): Array<ProductReplacement?> = arrayOfNulls(size)
    }
}
