/*
 * Moves a flat list of shops and the same kind of shops grouped by city through an Android Parcel.
 * HelpShop writes a shop count and then each shop. It then writes a city count and has each
 * ShopByCity write itself inline. createFromParcel reads back in exactly that order, so any change
 * to the write order must be mirrored on the read side.
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcel
import android.os.Parcelable
import ru.telbevia.domain.models.domain.Shop

data class HelpShop(val shops: List<Shop>, val cities: List<ShopByCity>): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written before the elements so the reader knows how many to read back; an
        // empty list writes only 0.
        parcel.writeInt(shops.size)
        shops.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(cities.size)
        cities.forEach {
            // This is written inline without a class name, so the reader must call
            // ShopByCity.createFromParcel directly, not readParcelable.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HelpShop> {
        override fun createFromParcel(parcel: Parcel): HelpShop {
            val sizeShops = parcel.readInt()
            val shops = ArrayList<Shop?>(sizeShops)
            // The range 1..sizeShops runs sizeShops times; for 0 it runs no times and the list
            // stays empty.
            for (i in 1..sizeShops) {
                shops.add(parcel.readParcelable(HelpShop::class.java.classLoader))
            }
            val sizeCities = parcel.readInt()
            val cities = ArrayList<ShopByCity>(sizeCities)
            for (i in 1..sizeCities) {
                cities.add(ShopByCity.createFromParcel(parcel))
            }
            // Elements are taken as read from the parcel, without a null check
            @Suppress("UNCHECKED_CAST")
            return HelpShop(
                shops = shops as List<Shop>,
                cities = cities
            )
        }

        override fun newArray(size: Int): Array<HelpShop?> {
            return arrayOfNulls(size)
        }
    }

    data class ShopByCity(val city: String, val shops: List<Shop>): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The city goes first, so createFromParcel reads the string before the shop count.
            parcel.writeString(city)
            parcel.writeInt(shops.size)
            shops.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR: Parcelable.Creator<ShopByCity> {
            override fun createFromParcel(parcel: Parcel): ShopByCity {
                // city is a non-null String when written, so !! holds for parcels produced by
                // writeToParcel.
                val city = parcel.readString()!!
                val sizeShops = parcel.readInt()
                val shops = ArrayList<Shop?>(sizeShops)
                for (i in 1..sizeShops) {
                    shops.add(parcel.readParcelable(ShopByCity::class.java.classLoader))
                }
                // Elements are taken as read from the parcel, without a null check
                @Suppress("UNCHECKED_CAST")
                return ShopByCity(
                    city = city,
                    shops = shops as List<Shop>
                )
            }

            override fun newArray(size: Int): Array<ShopByCity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
