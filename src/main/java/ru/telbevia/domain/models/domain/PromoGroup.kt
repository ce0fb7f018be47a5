/*
 * Carries one promo group (its related groups, sort options, paging window, loaded products and an
 * optional selected product) and lets the whole tree pass through an Android Parcel. Each type
 * writes its fields in a fixed order and reads them back in the same order in a private
 * constructor, reached through its CREATOR companion. PromoGroup writes each list as a size
 * followed by that many elements and hands each element to the nested type's own writeToParcel.
 * Writer and reader must therefore change together, field for field.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class PromoGroup(
    val id: Int,
    val name: String,
    val relatedGroups: List<RelatedPromoGroup>,
    val isGift: Boolean,
    val itemsCount: Int,
    val sortVariants: List<PromoGroupSortVariant>,
    val sort: String,
    val page: PromoGroupPage,
    val items: List<PromoProductSmall>,
    val selectedItem: PromoProductSmall? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other shifts every later read onto the wrong bytes. Each readString()!! throws if that
     * string comes back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<RelatedPromoGroup>().apply {
            // The count written before the list sets how many records to read: a count of 2 reads
            // two RelatedPromoGroup records, and 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(RelatedPromoGroup.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        mutableListOf<PromoGroupSortVariant>().apply {
            repeat(parcel.readInt()) {
                add(PromoGroupSortVariant.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        PromoGroupPage.CREATOR.createFromParcel(parcel),
        mutableListOf<PromoProductSmall>().apply {
            repeat(parcel.readInt()) {
                add(PromoProductSmall.CREATOR.createFromParcel(parcel))
            }
        },
        selectedItem = if (parcel.readInt() == 0) null else PromoProductSmall.CREATOR.createFromParcel(
            parcel
        )
    )

    /**
     * Order written is id, name, related groups, gift flag, items count, sort variants, sort,
     * page, items, then the selected item, matching the reading constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(relatedGroups.size)
        relatedGroups.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The flag goes out as 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(if (isGift) 1 else 0)
        parcel.writeInt(itemsCount)
        parcel.writeInt(sortVariants.size)
        sortVariants.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(sort)
        // The page is written with no presence marker because it is non-null; it adds three ints
        // that the reader consumes in place.
        page.writeToParcel(parcel, flags)
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A 0 or 1 marker comes before the optional product so the reader knows whether a product
        // record follows; a lone 0 reads back as null.
        if (selectedItem == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            selectedItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can locate the static field it uses to rebuild PromoGroup; newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PromoGroup> {
        override fun createFromParcel(parcel: Parcel): PromoGroup {
            return PromoGroup(parcel)
        }

        override fun newArray(size: Int): Array<PromoGroup?> {
            return arrayOfNulls(size)
        }
    }

    data class PromoGroupSortVariant(
        val id: String,
        val name: String
    ) : Parcelable {
        /**
         * Both strings are read with !!, so a parcel holding a null id or name throws here.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PromoGroupSortVariant> {
            override fun createFromParcel(parcel: Parcel): PromoGroupSortVariant {
                return PromoGroupSortVariant(parcel)
            }

            override fun newArray(size: Int): Array<PromoGroupSortVariant?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RelatedPromoGroup(
        val id: Int,
        val name: String
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RelatedPromoGroup> {
            override fun createFromParcel(parcel: Parcel): RelatedPromoGroup {
                return RelatedPromoGroup(parcel)
            }

            override fun newArray(size: Int): Array<RelatedPromoGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PromoGroupPage(
        val limit: Int,
        val offset: Int,
        val total: Int
    ) : Parcelable {
        /**
         * Reads limit, offset and total as three ints in the order writeToParcel writes them.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(limit)
            parcel.writeInt(offset)
            parcel.writeInt(total)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PromoGroupPage> {
            override fun createFromParcel(parcel: Parcel): PromoGroupPage {
                return PromoGroupPage(parcel)
            }

            override fun newArray(size: Int): Array<PromoGroupPage?> {
                return arrayOfNulls(size)
            }
        }
    }


}
