/*
 * Models a product with a name, a price and an optional quiz, and a nested promo, all passable
 * between Android components as parcels. The promo's creator rebuilds an instance by reading
 * values from a parcel one after another, so the reads must follow the order the values were
 * written in.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(

    val name: String,

    val price: Price,

    val quiz: Quiz?,

) : Parcelable {

    data class Promo(

        val price: Price,

    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Promo> {
            override fun createFromParcel(parcel: Parcel): Promo {
                // Each read advances the parcel, so the embedded price is consumed in place by its
                // own creator, between the surrounding strings.
                return Promo(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Price.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    // The groups are written as a count followed by each group
                    List(parcel.readInt()) { Group.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Promo?> {
                // Every slot starts null, for the framework to fill.
                return arrayOfNulls(size)
            }
        }

    }

}
