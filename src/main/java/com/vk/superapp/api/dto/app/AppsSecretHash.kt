/*
 * Holds a signed hash with its timestamp and an optional payload, parsed from a response-wrapped
 * JSON object and passed around as a Parcelable.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class AppsSecretHash(
    val hash: String,
    val timestamp: Long,
    val payload: String?
) : Parcelable {

    /**
     * Reads the fields in the exact order that writeToParcel writes them: hash, timestamp, then
     * the nullable payload. A null hash makes the !! operator throw.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readLong(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
        dest.writeLong(timestamp)
        dest.writeString(payload)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppsSecretHash> = object : Parcelable.Creator<AppsSecretHash> {
            override fun createFromParcel(source: Parcel): AppsSecretHash {
                return AppsSecretHash(source)
            }

            override fun newArray(size: Int): Array<AppsSecretHash?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(json: JSONObject): AppsSecretHash {
            // Expects the data under a "response" object, where sign and ts are required and
            // request_id is read as the payload.
            val response = json.getJSONObject("response")
            val hash = response.getString("sign")
            val timestamp = response.getLong("ts")
            val payload = response.optString("request_id")
            return AppsSecretHash(hash, timestamp, payload)
        }
    }
}
