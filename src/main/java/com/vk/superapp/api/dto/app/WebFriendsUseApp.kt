/*
 * Pairs a description with a list of ProfileItem entries, built from JSON or restored from a
 * Parcel. fromJson requires both the description and items keys and throws JSONException
 * otherwise, while it skips single entries in items that are not objects. Parceling writes the
 * description and then the typed list, and the Parcel constructor reads them back in that order
 * using ProfileItem.CREATOR.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.app.catalog.footer.ProfileItem
import org.json.JSONException
import org.json.JSONObject

class WebFriendsUseApp(
    private val description: String,
    private val profiles: List<ProfileItem>
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebFriendsUseApp) return false
        if (description != other.description) return false
        if (profiles != other.profiles) return false
        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + profiles.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebFriendsUseApp(description=$description, profiles=$profiles)"
    }

    /**
     * Both !! assertions throw if the parcel held a null string or list at these positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(ProfileItem.CREATOR)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeTypedList(profiles)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebFriendsUseApp> = object : Parcelable.Creator<WebFriendsUseApp> {
            override fun createFromParcel(parcel: Parcel): WebFriendsUseApp {
                return WebFriendsUseApp(parcel)
            }

            override fun newArray(size: Int): Array<WebFriendsUseApp?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): WebFriendsUseApp {
            val description = json.getString("description")
            val itemsJson = json.getJSONArray("items")
            val items = if (itemsJson != null) {
                // Sized to the full array length, though skipped entries can leave the list
                // shorter.
                val list = ArrayList<ProfileItem>(itemsJson.length())
                for (i in 0 until itemsJson.length()) {
                    // optJSONObject returns null for elements that are not objects, so an items
                    // array like [{...}, 5, {...}] yields two profiles.
                    val obj = itemsJson.optJSONObject(i)
                    if (obj != null) {
                        val item = ProfileItem.fromJson(obj)
                        list.add(item)
                    }
                }
                list
            } else {
                null
            }
            return WebFriendsUseApp(description, items ?: emptyList())
        }
    }

}
