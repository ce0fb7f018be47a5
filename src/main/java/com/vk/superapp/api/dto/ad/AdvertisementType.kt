/*
 * Lists the advertisement kinds and makes them Parcelable by writing each constant's ordinal and
 * reading it back as an index into values(), so the order in which the constants are declared must
 * not change.
 */
package com.vk.superapp.api.dto.ad

import android.os.Parcel
import android.os.Parcelable

enum class AdvertisementType : Parcelable {
    PRELOADER,
    REWARD,
    INTERSTITIAL,
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisementType> = object : Parcelable.Creator<AdvertisementType> {
            override fun createFromParcel(parcel: Parcel): AdvertisementType {
                return values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<AdvertisementType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Upper-cases the input before valueOf, so "reward" gives REWARD; a name with no matching
         * constant throws IllegalArgumentException.
         */
        fun fromString(value: String): AdvertisementType {
            return valueOf(value.uppercase())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }
}
