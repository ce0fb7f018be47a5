/*
 * Carries a MiniKt and an optional ProductReplacement through an Android Parcel, writing and
 * reading the product first, then a presence flag, then the replacement.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable
import ru.telbevia.domain.models.domain.price.MiniKt

data class ProductMiniModel(
    val product: MiniKt,
    val replacement: ProductReplacement?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        MiniKt.CREATOR.createFromParcel(parcel),
        parcel.readInt().takeIf { it != 0 }?.let { ProductReplacement(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
        // Writes 0 for null so that no replacement fields follow.
        if (replacement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            replacement.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductMiniModel> {
        override fun createFromParcel(parcel: Parcel): ProductMiniModel =
            ProductMiniModel(parcel)

        override fun newArray(size: Int): Array<ProductMiniModel?> =
            arrayOfNulls(size)
    }

}
