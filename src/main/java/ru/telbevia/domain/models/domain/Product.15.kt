/*
 * Carries one product's data between Android components by implementing Parcelable through a
 * companion CREATOR.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val articul: String?,
    val name: String,
    val price: Price,
    var isFavorite: Boolean,
    val categoryId: String?,
    val categoryType: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

}
