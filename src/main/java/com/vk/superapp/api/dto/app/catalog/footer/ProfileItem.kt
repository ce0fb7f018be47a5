/*
 * Pairs a user id with that user's image set, built from JSON or restored from a Parcel.
 * writeToParcel and the Parcel constructor both use the order id, then image.
 */
package com.vk.superapp.api.dto.app.catalog.footer

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.app.WebImage
import org.json.JSONObject

data class ProfileItem(
    val userId: Long,
    val photo: WebImage
) : Parcelable {

    /**
     * photo is asserted non-null, so a parcel carrying a null image throws instead of yielding a
     * ProfileItem.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(WebImage::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeParcelable(photo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * object_id and items are required; getLong and getJSONArray throw JSONException if either
         * is missing.
         */
        fun fromJson(json: JSONObject): ProfileItem {
            return ProfileItem(
                json.getLong("object_id"),
                WebImage.CREATOR.fromJsonArray(json.getJSONArray("items"))
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileItem> {
            override fun createFromParcel(parcel: Parcel): ProfileItem {
                return ProfileItem(parcel)
            }

            override fun newArray(size: Int): Array<ProfileItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
