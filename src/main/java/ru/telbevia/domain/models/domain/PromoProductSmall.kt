/*
 * Holds a product shown in promo listings and moves it between Android components as a Parcelable,
 * using serialization written by hand. writeToParcel writes every property in a fixed order, and
 * the nested Creator reads them back in exactly that order, so the two sequences must be changed
 * together. Price, Tag and Status objects are written inline by their own writeToParcel. The
 * nullable tags and status are preceded by an int flag. CREATOR exposes the Creator to the
 * platform.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PromoProductSmall(
    val isSelected: Boolean = false,
    val id: String,
    val name: String,
    val prices: Price,
    val image: String?,
    val images: List<String>? = null,
    val rating: Float = 0f,
    val isBestPrice: Boolean = false,
    val articul: String,
    var size: String? = null,
    val tags: List<Tag>? = null,
    val statusText: String? = null,
    val status: Status? = null,
    var favorites: Boolean = false,
    val numberOfReviews: String? = null,
    val isAvailable: Boolean = false,
    var quantity: Int = 0,
    var discountId: String? = null,
    val categoryId: String? = null,
    val categoryTitle: String? = null,
    val categoryType: String? = null,
    var color: String? = null,
    val type: String? = null,
    val isAndroidArAvailable: Boolean = false,
    var lastVisibleImage: String? = null,
    val inStock: Int = 0,
    var isInBasket: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as 1 or 0 ints. Nullable strings go through writeString, which also
     * accepts null. Adding, removing or reordering a line here without the matching read in
     * createFromParcel shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(id)
        out.writeString(name)
        // Price is written with no null marker, because prices is non-null; it is read back with
        // parcelableCreator<Price>().
        prices.writeToParcel(out, flags)
        out.writeString(image)
        // writeStringList records a null list distinctly, so createStringArrayList restores null
        // rather than an empty list.
        out.writeStringList(images)
        out.writeFloat(rating)
        out.writeInt(if (isBestPrice) 1 else 0)
        out.writeString(articul)
        out.writeString(size)
        // For tags, the layout is a 0 flag for null, or else a 1, the count, then each tag. For
        // example, two tags give 1, 2, tag0, tag1, and an empty list gives 1, 0, which reads back
        // as an empty list.
        if (tags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(out, flags)
            }
        }
        out.writeString(statusText)
        // A 0 flag alone stands for null; a 1 flag is followed by the Status data.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            status.writeToParcel(out, flags)
        }
        out.writeInt(if (favorites) 1 else 0)
        out.writeString(numberOfReviews)
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(quantity)
        out.writeString(discountId)
        out.writeString(categoryId)
        out.writeString(categoryTitle)
        out.writeString(categoryType)
        out.writeString(color)
        out.writeString(type)
        out.writeInt(if (isAndroidArAvailable) 1 else 0)
        out.writeString(lastVisibleImage)
        out.writeInt(inStock)
        out.writeInt(if (isInBasket) 1 else 0)

    }

    class Creator : Parcelable.Creator<PromoProductSmall> {
        /**
         * The !! on id, name and articul depends on the writer having stored non-null strings,
         * which their non-null types guarantee.
         */
        override fun createFromParcel(parcel: Parcel): PromoProductSmall {

            return PromoProductSmall(
                isSelected = (parcel.readInt() != 0),
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                prices = parcelableCreator<Price>().createFromParcel(parcel),
                image = parcel.readString(),
                images = parcel.createStringArrayList(),
                rating = parcel.readFloat(),
                isBestPrice = (parcel.readInt() != 0),
                articul = parcel.readString()!!,
                size = parcel.readString(),
                tags = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<Tag>(count).apply {
                        // The first readInt above is the null flag and the second is the count,
                        // which sizes the list and bounds this loop.
                        for (i in 0 until count) {
                            add(parcelableCreator<Tag>().createFromParcel(parcel))
                        }
                    }
                },
                statusText = parcel.readString(),
                status = if (parcel.readInt() != 0) Status.CREATOR.createFromParcel(parcel) else null,
                favorites = (parcel.readInt() != 0),
                numberOfReviews = parcel.readString(),
                isAvailable = (parcel.readInt() != 0),
                quantity = parcel.readInt(),
                discountId = parcel.readString(),
                categoryId = parcel.readString(),
                categoryTitle = parcel.readString(),
                categoryType = parcel.readString(),
                color = parcel.readString(),
                type = parcel.readString(),
                isAndroidArAvailable = (parcel.readInt() != 0),
                lastVisibleImage = parcel.readString(),
                inStock = parcel.readInt(),
                isInBasket = (parcel.readInt() != 0),
            )
        }

        /**
         * This returns an empty array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<PromoProductSmall?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoProductSmall> = Creator()
    }
}
