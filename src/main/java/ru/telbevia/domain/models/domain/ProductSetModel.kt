/*
 * Models a product set with a title, a notification title and two product blocks, base and
 * additional, and moves it through a Parcel. Each part reads its fields in the order it writes
 * them. The outer stream is therefore the two titles followed by both blocks in turn. Each block
 * is its title, a count and that many ProductSmall entries.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductSetModel(
    val title: String,
    val notificationTitle: String,
    val baseProductsBlock: ProductsBlockModel,
    val additionalProductsBlock: ProductsBlockModel,
) : Parcelable {
    /**
     * The base block must be read before the additional one to match writeToParcel; swapping them
     * would exchange the blocks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ProductsBlockModel.CREATOR.createFromParcel(parcel),
        ProductsBlockModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(notificationTitle)
        baseProductsBlock.writeToParcel(parcel, flags)
        additionalProductsBlock.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ProductsBlockModel(
        val title: String,
        val products: List<ProductSmall>
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            arrayListOf<ProductSmall>()
                .also { list ->
                    val count = parcel.readInt()
                    // Rebuilds each ProductSmall through the parcelize-generated creator; a zero
                    // or negative count leaves the list empty.
                    repeat(count) {
                        list += parcelableCreator<ProductSmall>().createFromParcel(parcel)
                    }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // The size comes before the items so the reading constructor knows how many to parse.
            parcel.writeInt(products.size)
            products.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductsBlockModel> {
            override fun createFromParcel(parcel: Parcel): ProductsBlockModel {
                return ProductsBlockModel(parcel)
            }

            override fun newArray(size: Int): Array<ProductsBlockModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductSetModel> {
        override fun createFromParcel(parcel: Parcel): ProductSetModel {
            return ProductSetModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductSetModel?> {
            return arrayOfNulls(size)
        }
    }
}
