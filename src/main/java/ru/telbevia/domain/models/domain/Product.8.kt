/*
 * Product holds a list of image strings and Feedback holds a float rating, and both are
 * hand-written Parcelables whose CREATOR reads fields back in the order writeToParcel wrote them.
 * Feedback is not a field of Product, so parcelling a Product leaves any feedback out.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val images: List<String>,
) : Parcelable {
    data class Feedback(
        val rating: Float
    ) : Parcelable {

        /**
         * Android finds this creator through the static CREATOR field, so the companion must keep
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel): Feedback {
                return Feedback(
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(rating)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}
