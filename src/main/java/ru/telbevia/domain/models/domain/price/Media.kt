/*
 * Parcels two optional strings, path and alt, either of which may be null.
 */
package ru.telbevia.domain.models.domain.price

import android.os.Parcel
import android.os.Parcelable

data class Media(
	val path: String?,
	val alt: String?
): Parcelable{
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(path)
		parcel.writeString(alt)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Media> {
		override fun createFromParcel(parcel: Parcel): Media {
			// readString gives back null for a string written as null, so both fields round-trip
			// without extra presence markers.
			return Media(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<Media?> {
			return arrayOfNulls(size)
		}
	}
}
