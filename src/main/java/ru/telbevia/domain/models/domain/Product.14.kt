/*
 * Product turns itself into an Android Parcel and rebuilds itself from one; writeToParcel and
 * CREATOR must handle the same fields in the same order, or the read values land in the wrong
 * fields.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val articul: String?,
    val name: String,
    val status: Status,
    val sizes: Sizes?,
    val size: String?
) : Parcelable {

    /**
     * Fields go out in constructor order; the nullable articul, sizes and size may be written as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articul)
        parcel.writeString(name)
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(sizes, flags)
        parcel.writeString(size)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Reads follow the write order; a null name or status makes the !! assertions throw
            // NullPointerException.
            return Product(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable<Status>(Status::class.java.classLoader)!!,
                parcel.readParcelable<Sizes>(Sizes::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
