// Stand-in for com.vk.superapp.api.dto.app.WebImage of VK SuperApp Kit, which no registry serves:
// an image in its sizes, read from the API's array of {url, width, height}.
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray

data class WebImage(val sizes: List<WebImageSize>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sizes.size)
        sizes.forEach {
            parcel.writeString(it.url)
            parcel.writeInt(it.width)
            parcel.writeInt(it.height)
        }
    }

    override fun describeContents(): Int = 0

    /** The smallest size at least [width] wide, else the widest; null when there is no size. */
    fun getImageByWidth(width: Int): WebImageSize? =
        sizes.filter { it.width >= width }.minByOrNull { it.width } ?: sizes.maxByOrNull { it.width }

    companion object CREATOR : Parcelable.Creator<WebImage> {
        override fun createFromParcel(parcel: Parcel): WebImage =
            WebImage(List(parcel.readInt()) { WebImageSize(parcel.readString()!!, parcel.readInt(), parcel.readInt()) })

        override fun newArray(size: Int): Array<WebImage?> = arrayOfNulls(size)

        fun fromJsonArray(json: JSONArray): WebImage = WebImage(
            List(json.length()) {
                val size = json.getJSONObject(it)
                WebImageSize(size.getString("url"), size.optInt("width"), size.optInt("height"))
            }
        )
    }
}
