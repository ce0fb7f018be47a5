/*
 * Moves a product's articul, name, price and categoryId through an Android Parcel. writeToParcel
 * and CREATOR must keep the same field order, with the price written and read inline between name
 * and categoryId.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

class Product(
    val articul: String?,
    val name: String,
    val price: ru.telbevia.domain.models.domain.Price,
    val categoryId: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(articul)
        dest.writeString(name)
        price.writeToParcel(dest, flags)
        dest.writeString(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product = Product(
                parcel.readString(),
                parcel.readString()!!,
                ru.telbevia.domain.models.domain.Price.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
