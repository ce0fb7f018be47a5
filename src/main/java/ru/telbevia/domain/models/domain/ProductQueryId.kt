/*
 * Holds a product id with an optional articul and parcels them as two strings in field order.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class  ProductQueryId(val id: String, val articul: String? = null): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(articul)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductQueryId> {
        override fun createFromParcel(parcel: Parcel): ProductQueryId {
            // Reads in the same order that writeToParcel writes; a null id makes the !! throw.
            return ProductQueryId(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductQueryId?> {
            return arrayOfNulls(size)
        }
    }
}
