/*
 * Describes a placeholder with a title, subtitle and Reason, built by fromJson or restored from a
 * Parcel. writeToParcel and the Parcel constructor must agree on field order: two strings, then
 * the reason's integer code. Both paths map an unrecognised reason code to UNKNOWN, so neither
 * fails on a code outside the enum.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class WebAppPlaceholderInfo(
    val title: String,
    val subtitle: String,
    val reason: Reason
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebAppPlaceholderInfo) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebAppPlaceholderInfo(title=$title, subtitle=$subtitle, reason=$reason)"
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a null string in the parcel throws
     * at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Reason.fromCode(parcel.readInt())
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(reason.code)
    }

    companion object CREATOR : Parcelable.Creator<WebAppPlaceholderInfo> {
        override fun createFromParcel(parcel: Parcel): WebAppPlaceholderInfo {
            return WebAppPlaceholderInfo(parcel)
        }

        override fun newArray(size: Int): Array<WebAppPlaceholderInfo?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): WebAppPlaceholderInfo {
            // Missing title or subtitle keys become empty strings, and a missing reason becomes 0,
            // i.e. UNKNOWN; for example {"reason":2} yields BLOCKED with empty texts.
            val title = jsonObject.optString("title")
            val subtitle = jsonObject.optString("subtitle")
            val reason = Reason.fromCode(jsonObject.optInt("reason", 0))
            return WebAppPlaceholderInfo(title, subtitle, reason)
        }
    }


    enum class Reason(val code: Int) {

        UNKNOWN(0), NOT_AVAILABLE(1), BLOCKED(2);

        companion object {
            fun fromCode(code: Int): Reason {
                // Linear search over the constants; for example code 5 matches none and falls back
                // to UNKNOWN.
                return values().firstOrNull { it.code == code } ?: UNKNOWN
            }
        }

    }

}
