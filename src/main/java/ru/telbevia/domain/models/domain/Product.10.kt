package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val articul: String?,
    val name: String,
    val price: ru.telbevia.domain.models.domain.Price,
    val bonusesForBuy: Int?,
    val inStock: Int,
    val banner: Banner,
    val offers: Offers?,
    val url: String?
) : Parcelable {
    data class MiniBanner(
        val id: Long,
        val title: String,
        val image: String,
        val text: String,
        val url: String
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<MiniBanner> {
                // Each readString()!! throws if the matching string was written as null. The
                // non-null property types keep writeToParcel from writing one.
                override fun createFromParcel(parcel: Parcel) = MiniBanner(
                    id = parcel.readLong(),
                    title = parcel.readString()!!,
                    image = parcel.readString()!!,
                    text = parcel.readString()!!,
                    url = parcel.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<MiniBanner>(size)
            }
        }

        /**
         * No file descriptors are carried, so this is 0.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(title)
            dest.writeString(image)
            dest.writeString(text)
            dest.writeString(url)
        }
    }

    data class Offers(
        val title: String,
        val type: String,
        val items: List<OfferItem>,
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Offers> {
                override fun createFromParcel(parcel: Parcel) = Offers(
                    title = parcel.readString()!!,
                    type = parcel.readString()!!,
                    items = List(parcel.readInt()) { OfferItem.CREATOR.createFromParcel(parcel) }
                )

                override fun newArray(size: Int) = arrayOfNulls<Offers>(size)
            }
        }

        data class OfferItem(
            val id: String,
            val articul: String,
            val isAvailable: Boolean,
            val isCurrent: Boolean,
            val name: String,
            val oldPrice: Int,
            val newPrice: Int,
            val uniqueName: String
        ) : Parcelable {
            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<OfferItem> {
                    override fun createFromParcel(parcel: Parcel) = OfferItem(
                        id = parcel.readString()!!,
                        articul = parcel.readString()!!,
                        isAvailable = parcel.readInt() != 0,
                        isCurrent = parcel.readInt() != 0,
                        name = parcel.readString()!!,
                        oldPrice = parcel.readInt(),
                        newPrice = parcel.readInt(),
                        uniqueName = parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<OfferItem>(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(articul)
                // Booleans travel as ints, and the reader maps any non-zero value to true.
                dest.writeInt(if (isAvailable) 1 else 0)
                dest.writeInt(if (isCurrent) 1 else 0)
                dest.writeString(name)
                dest.writeInt(oldPrice)
                dest.writeInt(newPrice)
                dest.writeString(uniqueName)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(type)
            // The count precedes the items, and each item is written inline with no per-item flag.
            // createFromParcel builds a list of exactly this size, so an empty list writes only 0.
            dest.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(dest, flags) }
        }
    }

    data class PriceBlock(
        val price: ru.telbevia.domain.models.domain.Price,
        val inStock: Int,
        val bonusesForBuy: Int?,
        val installment: Installment?,
        val bonusIsPromo: Boolean?,
        val maxBonusPay: Double,
        val bonusBalance: Double,
        val productType: String?
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PriceBlock> {
                // Reads follow the exact order of writeToParcel, each nullable one taking its flag
                // before its value.
                override fun createFromParcel(parcel: Parcel) = PriceBlock(
                    price = ru.telbevia.domain.models.domain.Price.CREATOR.createFromParcel(parcel),
                    inStock = parcel.readInt(),
                    bonusesForBuy = if (parcel.readInt() == 0) null else parcel.readInt(),
                    installment = if (parcel.readInt() == 0) null else Installment.CREATOR.createFromParcel(
                        parcel
                    ),
                    bonusIsPromo = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    maxBonusPay = parcel.readDouble(),
                    bonusBalance = parcel.readDouble(),
                    productType = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<PriceBlock>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Field order and the 0/1 presence flags here must match createFromParcel exactly. A
         * Parcel carries no field names, so swapping two writes misreads every value after them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Price goes first with no presence flag, so it can never be null here, and the reader
            // calls Price.CREATOR directly.
            price.writeToParcel(dest, flags)
            dest.writeInt(inStock)
            // Nullable fields are written as a flag (0 = null, 1 = present), followed by the value
            // only when it is present. For bonusesForBuy = 5 this writes 1, 5; for null it writes
            // just 0.
            if (bonusesForBuy == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(bonusesForBuy)
            }
            if (installment == null) dest.writeInt(0) else {
                dest.writeInt(1)
                installment.writeToParcel(dest, flags)
            }
            if (bonusIsPromo == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (bonusIsPromo) 1 else 0)
            }
            dest.writeDouble(maxBonusPay)
            dest.writeDouble(bonusBalance)
            dest.writeString(productType)
        }
    }

    enum class ProductType(val value: String) {
        UNIFIED("UNIFIED")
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
        val terms: List<String>?
    ) : Parcelable
}
