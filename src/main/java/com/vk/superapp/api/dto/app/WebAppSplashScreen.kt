/*
 * Describes a splash screen by URL, background color and animation flag, parsed from JSON or
 * passed through a Parcel. Only backgroundColor is readable from outside; url and isAnimated take
 * part only in equality, hashing, toString and parceling. Both input paths fill absent values with
 * defaults instead of failing.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class WebAppSplashScreen(
    private val url: String,
    val backgroundColor: String,
    private val isAnimated: Boolean
) : Parcelable {
    /**
     * Must read in writeToParcel order: url, backgroundColor, then one byte; a null string becomes
     * empty and any nonzero byte means animated.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebAppSplashScreen) return false

        if (url != other.url) return false
        if (backgroundColor != other.backgroundColor) return false
        if (isAnimated != other.isAnimated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        // The flag hashes as 1 or 0, so equal objects produce equal hashes.
        result = 31 * result + (if (isAnimated) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "WebAppSplashScreen(url=$url, backgroundColor=$backgroundColor, isAnimated=$isAnimated)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(backgroundColor)
        parcel.writeByte(if (isAnimated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebAppSplashScreen> {
        override fun createFromParcel(parcel: Parcel): WebAppSplashScreen {
            return WebAppSplashScreen(parcel)
        }

        override fun newArray(size: Int): Array<WebAppSplashScreen?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): WebAppSplashScreen {
            // Every key is optional: an empty object yields an empty url and color and isAnimated
            // false.
            val url = jsonObject.optString("url", "")
            val backgroundColor = jsonObject.optString("background_color", "")
            val isAnimated = jsonObject.optBoolean("is_animated", false)
            return WebAppSplashScreen(url, backgroundColor, isAnimated)
        }
    }
}
