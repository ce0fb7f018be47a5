/*
 * Product and its nested ExtendedStatus hold product data that Android can pass between components
 * as a Parcel. Each class has a Parcel constructor that reads fields in the same order its
 * writeToParcel writes them, and a CREATOR that Android calls to rebuild instances. The two
 * classes are parceled separately, since Product holds no ExtendedStatus field. Adding or
 * reordering a field means changing the writer and the reading constructor together, or every
 * later read picks up the wrong value.
 */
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
         * Reads must follow the order of writeToParcel below. remain and stocks are filled into
         * new lists, so after a round trip they are never null even though the fields allow it.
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
            // writeValue records the value's type, so a null price, priceForExpress or
            // pickupItemsAllow comes back as null through readValue and the safe cast.
            parcel.writeValue(price)
            parcel.writeValue(priceForExpress)
            parcel.writeValue(pickupItemsAllow)
            parcel.writeParcelable(stocksData, flags)
            parcel.writeParcelable(remainData, flags)
            parcel.writeParcelable(pickupItemsData, flags)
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
                // Delegates to the Parcel constructor above.
                override fun createFromParcel(parcel: Parcel): ExtendedStatus = ExtendedStatus(parcel)
                override fun newArray(size: Int): Array<ExtendedStatus?> = arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readValue(Price::class.java.classLoader) as Price,
        parcel.readValue(Banner::class.java.classLoader) as Banner,
        parcel.readString(),
    )

    /**
     * Must stay in the same order as the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articul)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeValue(banner)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product = Product(parcel)
            // Android fills the returned array of nulls itself.
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }

}
