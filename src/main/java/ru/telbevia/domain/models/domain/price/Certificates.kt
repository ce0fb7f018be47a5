/*
 * Carries a certificate-required flag and a list of documents across Android parcels. The list is
 * flattened as a count followed by each document's fields inline, and is read back in that same
 * order.
 */
package ru.telbevia.domain.models.domain.price

import android.os.Parcel
import android.os.Parcelable

data class Certificates(
    val isCertificateRequired: Boolean,
    val documents: List<Document>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isCertificateRequired) 1 else 0)
        parcel.writeInt(documents.size)
        // Documents are written back to back with no marker per item, so the reader depends on the
        // count before them to know where the list ends.
        documents.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Certificates> {
        override fun createFromParcel(parcel: Parcel): Certificates {
            val isCertificateRequired = parcel.readInt() != 0
            val size = parcel.readInt()
            val documents = ArrayList<Document>(size)

            // Reads exactly size documents; a count of 0 gives an empty list.
            for (i in 0 until size)
                documents.add(Document.createFromParcel(parcel))

            return Certificates(isCertificateRequired, documents)
        }

        override fun newArray(size: Int): Array<Certificates?> {
            return arrayOfNulls(size)
        }
    }
}
