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

    /**
     * The field order here is the wire format that CREATOR below reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(articul)
        dest.writeString(name)
        price.writeToParcel(dest, flags)
        dest.writeString(categoryId)
    }

    data class Promo(
        val articul: String,
        val id: Int,
        val subtitle: String,
        val title: String,
        val type: String,
        val price: Price,
        val dateFrom: String,
        val dateTo: String,
        val terms: List<String>?,
        val termsLink: String?,
        /**
         * Тип иконки акции
         * */
        val iconType: String?,
        val groups: List<Group>
    ) : Parcelable {


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promo> = object : Parcelable.Creator<Promo> {
                // Reads fields in exactly the order writeToParcel writes them. The parcel carries
                // no field names, so reordering either side shifts every later value.
                override fun createFromParcel(source: Parcel): Promo = Promo(
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    Price.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    source.createStringArrayList(),
                    source.readString(),
                    source.readString(),
                    List(source.readInt()) { Group.CREATOR.createFromParcel(source) }
                )

                override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0


        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(articul)
            dest.writeInt(id)
            dest.writeString(subtitle)
            dest.writeString(title)
            dest.writeString(type)
            // Promo's price is the package-level Price, not SelectedItem.Price. Its fields are
            // written inline with no length marker, so the reader must consume exactly what it
            // writes.
            price.writeToParcel(dest, flags)
            dest.writeString(dateFrom)
            dest.writeString(dateTo)
            // A null terms list is written as length -1 and comes back from createStringArrayList
            // as null, so null and empty stay distinct.
            dest.writeStringList(terms)
            dest.writeString(termsLink)
            dest.writeString(iconType)
            // The group count goes first so the reader can build the list with List(count). An
            // empty list writes only 0.
            dest.writeInt(groups.size)
            groups.forEach { it.writeToParcel(dest, flags) }
        }

        data class Group(
            val id: Int,
            val itemsCount: Int,
            val isGift: Boolean,
            val selectedItem: SelectedItem
        ) : Parcelable {

            data class SelectedItem(
                val id: String,
                val articul: String,
                val categoryId: Int?,
                val price: Price,
                val name: String,
                val isInBasket: Boolean,
                val imageUrl: String,
                val isAvailable: Boolean
            ) : Parcelable {

                override fun describeContents() = 0


                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(articul)
                    // Presence flag, then the value itself when present
                    if (categoryId == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(categoryId)
                    }
                    price.writeToParcel(dest, flags)
                    dest.writeString(name)
                    // Booleans travel as ints, and the reader treats any nonzero value as true.
                    dest.writeInt((if (isInBasket) 1 else 0))
                    dest.writeString(imageUrl)
                    dest.writeInt(if (isAvailable) 1 else 0)
                }

                /**
                 * Two-int price local to SelectedItem. Inside SelectedItem the name Price resolves
                 * to this class, not the package-level one.
                 */
                data class Price(
                    val new: Int,
                    val old: Int
                ) : Parcelable {

                    override fun describeContents() = 0


                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(new)
                        dest.writeInt(old)
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Price> {
                            // Kotlin evaluates arguments left to right, so the first int read
                            // becomes new and the second becomes old.
                            override fun createFromParcel(parcel: Parcel) = Price(parcel.readInt(), parcel.readInt())

                            override fun newArray(size: Int) = arrayOfNulls<Price>(size)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<SelectedItem> {
                        // The categoryId flag is read before the value, mirroring writeToParcel. A
                        // 0 flag consumes only one int.
                        override fun createFromParcel(parcel: Parcel) = SelectedItem(
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            Price.CREATOR.createFromParcel(parcel),
                            parcel.readString(),
                            parcel.readInt() != 0,
                            parcel.readString(),
                            parcel.readInt() != 0
                        )

                        override fun newArray(size: Int) = arrayOfNulls<SelectedItem>(size)
                    }
                }

            }

            override fun describeContents() = 0


            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeInt(itemsCount)
                dest.writeInt((if (isGift) 1 else 0))
                selectedItem.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Group> {
                    // Reads id, itemsCount and the gift flag, then hands the rest of the stream to
                    // SelectedItem's creator.
                    override fun createFromParcel(parcel: Parcel) = Group(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        SelectedItem.CREATOR.createFromParcel(parcel)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Group>(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product = Product(
                parcel.readString(),
                parcel.readString(),
                ru.telbevia.domain.models.domain.Price.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
