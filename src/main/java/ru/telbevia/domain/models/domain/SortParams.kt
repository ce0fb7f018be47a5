/*
 * Enumerates sort options, each carrying a value key, a sortBy field, an asc or desc direction and
 * a Russian label, and parcels a constant by its name alone.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

enum class SortParams(
    val value: String,
    val sortBy: String,
    val sortType: String,
    val sortText: String,
    val discount: String = ""
) : Parcelable {
    POPULAR(value = "popular", sortBy = "popular", sortType = "desc", sortText = "По популярности"),
    NEW(value = "new_desc", sortBy = "new", sortType = "desc", sortText = "По новизне"),
    PRICE_ASC(value = "price_asc", sortBy = "price", sortType = "asc", sortText = "Сначала дешевле"),
    PRICE_DESC(value = "price_desc", sortBy = "price", sortType = "desc", sortText = "Сначала дороже"),
    DISCOUNT(value = "discount", sortBy = "discount", sortType = "desc", sortText = "По скидке"),
    /**
     * ASC_PRICE and DESC_PRICE share value "price", so value alone does not identify a constant,
     * whereas name does.
     */
    ASC_PRICE("price", "price", "asc", "По возрастанию цены"),
    DESC_PRICE("price", "price", "desc", "По убыванию цены"),
    ADD("add", "add", "desc", "По дате добавления");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant name is written; createFromParcel resolves it with valueOf, which
        // throws IllegalArgumentException for an unknown name.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SortParams> {
        override fun createFromParcel(parcel: Parcel): SortParams {
            val args = parcel.readString()
            return SortParams.valueOf(args!!)
        }

        override fun newArray(size: Int): Array<SortParams?> {
            return arrayOfNulls(size)
        }
    }
}
