/*
 * Bundles a product's identifiers, marking flag, text, price, remain and optional rating, media
 * and certificates into one Parcelable. writeToParcel lays the fields out in a fixed sequence and
 * hands nested objects to their own writeToParcel. createFromParcel must read them back in exactly
 * that sequence, since a parcel holds no field names.
 */
package ru.telbevia.domain.models.domain.price

import android.os.Parcel
import android.os.Parcelable

data class MiniKt(
	val productCardId: String,
	val productId: String,
	val isMarkingMandatory: Boolean,
	val name: String,
	val description: String?,
	val brandId: String?,
	val price: Price,
	val remain: Remain,
	val rating: Rating?,
	val media: Media?,
	val certificates: Certificates?
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(productCardId)
		parcel.writeString(productId)
		// The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
		parcel.writeInt(if (isMarkingMandatory) 1 else 0)
		parcel.writeString(name)
		parcel.writeString(description)
		parcel.writeString(brandId)
		price.writeToParcel(parcel, flags)
		remain.writeToParcel(parcel, flags)
		// Each nullable nested object is preceded by an int marker: 0 means absent and nothing
		// follows, 1 means its own fields come next. Price and remain are non-null, so they get no
		// marker.
		if (rating == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			rating.writeToParcel(parcel, flags)
		}
		if (media == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			media.writeToParcel(parcel, flags)
		}
		if (certificates == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			certificates.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MiniKt> {
		override fun createFromParcel(parcel: Parcel): MiniKt {
			// Argument order mirrors writeToParcel; the !! on the first, second and fourth strings
			// throws if they were written as null.
			return MiniKt(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				Price.createFromParcel(parcel),
				Remain.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Media.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Certificates.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<MiniKt?> {
			return arrayOfNulls(size)
		}
	}
}
