package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

// This file holds one part of the Product class: the nested Set type and its
// nested item types, with their parcel reading and writing. The rest of the
// class lives in other parts. Members used here and declared elsewhere:
//   public static final class Attribute implements Parcelable
data class Product(
    val articul: String?,
    val price: ru.telbevia.domain.models.domain.Price,
    val attributes: List<Attribute>,
    val set: Set?
): Parcelable {

    data class Set(
        val ksV2: Boolean,
        val additionalItems: List<AdditionalItem>?,
        val baseItems: List<BaseItem>
    ): Parcelable {

        /**
         * Reads must follow writeToParcel's order exactly: the ksV2 flag, then the nullable
         * additionalItems block, then baseItems. Any drift misreads every later field.
         */
        constructor(parcel: Parcel): this(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                arrayListOf<AdditionalItem>().apply {
                    repeat(size) { this += AdditionalItem(parcel) }
                }
            },
            mutableListOf<BaseItem>().apply {
                // baseItems has no null marker, only a size, since the field is non-null.
                val size = parcel.readInt()
                repeat(size) { this += BaseItem(parcel) }
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(if (ksV2) 1 else 0)
            if (additionalItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For two items the parcel gets 1, 2, then each item's fields in turn.
                writeInt(additionalItems.size)
                additionalItems.forEach { it.writeToParcel(parcel, flags) }
            }
            writeInt(baseItems.size)
            baseItems.forEach { it.writeToParcel(this, flags) }
        }

        /**
         * 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Set> {

                override fun createFromParcel(parcel: Parcel) =
                    Set(parcel)

                override fun newArray(size: Int) =
                    arrayOfNulls<Set>(size)
            }
        }


        data class AdditionalItem(
            val articul: Long,
            val image: String,
            val title: String,
            val price: ru.telbevia.domain.models.domain.Price,
            val rating: AdditionalItemRating,
            val attributes: List<Attribute>?,
            var availableQuantity: Int?,
            var countToBasket: Int = 0
        ): Parcelable {

            /**
             * Field order mirrors writeToParcel below. Price and AdditionalItemRating consume
             * their own fields in between, so their writers must stay in step with these readers.
             */
            constructor(parcel: Parcel): this(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                ru.telbevia.domain.models.domain.Price.CREATOR.createFromParcel(parcel),
                AdditionalItemRating(parcel),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    arrayListOf<Attribute>().apply {
                        repeat(size) { this += Attribute.CREATOR.createFromParcel(parcel) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeLong(articul)
                writeString(image)
                writeString(title)
                price.writeToParcel(parcel, flags)
                rating.writeToParcel(parcel, flags)
                if (attributes == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(attributes.size)
                    attributes.forEach { it.writeToParcel(parcel, flags) }
                }
                if (availableQuantity == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // availableQuantity is a var, so the null check gives no smart cast and the !!
                    // restates it.
                    writeInt(availableQuantity!!)
                }
                writeInt(countToBasket)
            }

            override fun describeContents() = 0

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<AdditionalItem> {

                    override fun createFromParcel(parcel: Parcel) =
                            AdditionalItem(parcel)

                    override fun newArray(size: Int) =
                            arrayOfNulls<AdditionalItem>(size)
                }
            }


            data class AdditionalItemRating(
                val stars: Float,
                val feedbackCount: Int?
            ): Parcelable {

                constructor(parcel: Parcel): this(
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    with(parcel) {
                        writeFloat(stars)
                        if (feedbackCount == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(feedbackCount)
                        }
                    }
                }

                override fun describeContents() = 0

                companion object {

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<AdditionalItemRating> {

                        override fun createFromParcel(parcel: Parcel) =
                                AdditionalItemRating(parcel)

                        override fun newArray(size: Int) =
                                arrayOfNulls<AdditionalItemRating>(size)
                    }
                }
            }
        }


        data class BaseItem(
            val articul: Long,
            val image: String,
            val title: String,
            val priceNew: String,
            val priceOld: String,
            val quantity: Int,
            val enough: Boolean,
            val statusText: String,
            val maxBonusPay: Int
        ): Parcelable {

            constructor(parcel: Parcel): this(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeLong(articul)
                    writeString(image)
                    writeString(title)
                    writeString(priceNew)
                    writeString(priceOld)
                    writeInt(quantity)
                    writeInt(if (enough) 1 else 0)
                    writeString(statusText)
                    writeInt(maxBonusPay)
                }
            }

            override fun describeContents() = 0

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<BaseItem> {

                    override fun createFromParcel(parcel: Parcel) =
                            BaseItem(parcel)

                    override fun newArray(size: Int) = arrayOfNulls<BaseItem>(size)
                }
            }
        }
    }
}
