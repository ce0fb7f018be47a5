package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(
    private val articul: String?,
    private val name: String,
    private val price: Price,
    private val banner: Banner,
    private val color: String?,
) : Parcelable {
    data class ExtendedStatus(
        private val remain: List<Remain>?,
        private val pickupItems: List<String>?,
        private val showroom: Showroom?,
        private val stocks: List<Remain>?,
        private val price: Int?,
        private var priceForExpress: Int?,
        private var pickupItemsAllow: Boolean?,
        private val stocksData: DeliveryStatus?,
        private val remainData: DeliveryStatus?,
        private val pickupItemsData: DeliveryStatus?,
        private val currentProductStatus: ProductStatus,
        private val freeDelivery: FreeDelivery?,
        private val isDeliveryAvailable: Boolean,
        private val deliveryDate: String?,
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
         * reordering a field has to change both places together.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<Remain>().apply { parcel.readList(this, Remain::class.java.classLoader) },
            parcel.createStringArrayList(),
            parcel.readParcelable(Showroom::class.java.classLoader),
            mutableListOf<Remain>().apply { parcel.readList(this, Remain::class.java.classLoader) },
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readParcelable(DeliveryStatus::class.java.classLoader),
            parcel.readParcelable(DeliveryStatus::class.java.classLoader),
            parcel.readParcelable(DeliveryStatus::class.java.classLoader),
            ProductStatus.valueOf(parcel.readString()!!),
            parcel.readParcelable(FreeDelivery::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeList(remain)
            parcel.writeStringList(pickupItems)
            parcel.writeParcelable(showroom, flags)
            parcel.writeList(stocks)
            parcel.writeValue(price)
            parcel.writeValue(priceForExpress)
            parcel.writeValue(pickupItemsAllow)
            parcel.writeParcelable(stocksData, flags)
            parcel.writeParcelable(remainData, flags)
            parcel.writeParcelable(pickupItemsData, flags)
            // Writes the name so it can be read back with ProductStatus.valueOf.
            parcel.writeString(currentProductStatus.name)
            parcel.writeParcelable(freeDelivery, flags)
            parcel.writeInt(if (isDeliveryAvailable) 1 else 0)
            parcel.writeString(deliveryDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExtendedStatus> = object : Parcelable.Creator<ExtendedStatus> {
                override fun createFromParcel(parcel: Parcel): ExtendedStatus = ExtendedStatus(parcel)
                override fun newArray(size: Int): Array<ExtendedStatus?> = arrayOfNulls(size)
            }
        }
    }

    data class Banner(
        val imageUrl: String,
        val link: String
    ) : Parcelable {
        /**
         * The fields are non-null, so the !! only fails when the parcel does not hold this layout.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(link)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives Java the static field that Android looks up.
         */
        companion object CREATOR : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel) = Banner(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Banner>(size)
        }
    }

    data class Collection(
        val name: String,
        val items: List<String>?
    ) : Parcelable {
        /**
         * A null items list is kept as null when read back.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeStringList(items)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Collection> {
            override fun createFromParcel(parcel: Parcel) = Collection(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Collection>(size)
        }
    }

    data class Corner(
        val articul: String,
        val corner: String,
        val type: ProductCornerType,
        val isCurrent: Boolean,
        val isAvailable: Boolean
    ) : Parcelable {
        /**
         * The type is read back by enum name. Both flags are read in written order, isCurrent then
         * isAvailable.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            ProductCornerType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(articul)
            parcel.writeString(corner)
            parcel.writeString(type.name)
            parcel.writeInt(if (isCurrent) 1 else 0)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Corner> {
            override fun createFromParcel(parcel: Parcel) = Corner(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Corner>(size)
        }
    }

    data class Color(
        val articul: String,
        val name: String,
        val image: String,
        val isCurrent: Boolean,
        val isAvailable: Boolean
    ) : Parcelable {
        /**
         * The order is articul, name, image, isCurrent, isAvailable. Swapping the two flags would
         * not fail, but it would silently exchange their values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(articul)
            parcel.writeString(name)
            parcel.writeString(image)
            parcel.writeInt(if (isCurrent) 1 else 0)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Color> {
            override fun createFromParcel(parcel: Parcel) = Color(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Color>(size)
        }
    }

    data class DiscountData(
        val damage: String,
        val shop: Shop,
        val managerPhone: String
    ) : Parcelable {
        data class Shop(
            val id: String,
            val name: String
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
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

            companion object CREATOR : Parcelable.Creator<Shop> {
                override fun createFromParcel(parcel: Parcel): Shop {
                    return Shop(parcel)
                }

                override fun newArray(size: Int): Array<Shop?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * shop sits between damage and managerPhone, so this order must match writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Shop.createFromParcel(parcel),
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(damage)
            // Writes only Shop's two strings, which Shop.createFromParcel reads back.
            shop.writeToParcel(parcel, flags)
            parcel.writeString(managerPhone)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiscountData> {
            override fun createFromParcel(parcel: Parcel): DiscountData {
                return DiscountData(parcel)
            }

            override fun newArray(size: Int): Array<DiscountData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
