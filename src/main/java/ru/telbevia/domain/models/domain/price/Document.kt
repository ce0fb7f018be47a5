/*
 * Parcels a product document as three strings, productId, name and url, written and read in a
 * fixed order.
 */
package ru.telbevia.domain.models.domain.price

import android.os.Parcel
import android.os.Parcelable

data class Document(
    val productId: String,
    val name: String,
    val url: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // Reads in the order writeToParcel wrote, and a null string in the parcel makes the !!
            // throw NullPointerException instead of building a Document.
            return Document(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
