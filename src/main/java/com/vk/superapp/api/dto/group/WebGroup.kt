/*
 * Carries a group's id, name, photo URL and closed flag, created from a JSON object by fromJson or
 * from a Parcel through CREATOR.
 */
package com.vk.superapp.api.dto.group

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class WebGroup(
    val id: Long,
    val name: String,
    val photo: String,
    private val closed: Int
) : Parcelable {

    /**
     * Any positive closed value counts as closed.
     */
    fun isClosed() = closed > 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeInt(closed)
    }

    /**
     * Reads in the order writeToParcel writes, and each !! throws if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<WebGroup> {
        override fun createFromParcel(parcel: Parcel) = WebGroup(parcel)

        override fun newArray(size: Int) = arrayOfNulls<WebGroup>(size)

        fun fromJson(gr: JSONObject): WebGroup {
            // The opt getters give 0 or an empty string for missing keys instead of throwing.
            val id: Long = gr.optLong("id")
            val name: String = gr.optString("name")
            val photo: String = gr.optString("photo_100")
            val closed = gr.optInt("is_closed")
            return WebGroup(id, name, photo, closed)
        }
    }
}
