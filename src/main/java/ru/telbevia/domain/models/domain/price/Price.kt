/*
 * Parcels a price before and after discount plus the discount amount and percent, with the
 * undiscounted price optional.
 */
package ru.telbevia.domain.models.domain.price

import android.os.Parcel
import android.os.Parcelable

data class Price(
	val priceExcludeDiscount:Int?,
	val priceIncludeDiscount:Int,
	val discountAmount: Int,
	val discountPercent: Int
): Parcelable{
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The apply block writes a presence marker 1 before the value itself, while null writes
		// only 0. For example, 500 yields the ints 1 and 500, and null yields just 0.
		parcel.writeInt( priceExcludeDiscount?.apply { parcel.writeInt(1)} ?:0)
		parcel.writeInt(priceIncludeDiscount)
		parcel.writeInt(discountAmount)
		parcel.writeInt(discountPercent)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Price> {
		override fun createFromParcel(parcel: Parcel): Price {
			// The first int is the marker, so a 0 consumes one int and gives null; otherwise the
			// next int is the value.
			return Price(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<Price?> {
			return arrayOfNulls(size)
		}
	}
}
