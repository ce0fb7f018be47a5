/*
 * Bundles a product's price, status and optional color and makes it Parcelable, so it can be
 * written to a Parcel and rebuilt from one.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

public data class Product(
    val price: Price,
    val status: Status,
    val color: String?,
) : Parcelable {

    // ///////////////////////////////////////////////////////////
    // Statuses
    // ///////////////////////////////////////////////////////////

    // ///////////////////////////////////////////////////////////
    // Parcelable
    // ///////////////////////////////////////////////////////////

    private constructor(parcel: Parcel) : this(
        price = Price.CREATOR.createFromParcel(parcel),
        status = Status.CREATOR.createFromParcel(parcel),
        color = parcel.readString(),
    )

    /**
     * Fields are written in the order price, status, color, and the private constructor reads them
     * back in that same order, so changing one side alone misreads the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        price.writeToParcel(parcel, flags)
        status.writeToParcel(parcel, flags)
        // A null color is written as is and read back as null by readString.
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object {

        @JvmField
        public val CREATOR: Creator<Product> = object : Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            // Returns an array of nulls that the caller fills with unparcelled products.
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
