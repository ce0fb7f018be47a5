/*
 * Describes a group in short form: a nested WebGroup plus screen name, type, description, counts,
 * membership and closed values, and a WebImage. It crosses process boundaries through
 * writeToParcel and the Parcel constructor, which must agree on field order. toJson turns it into
 * a flat JSON object whose photo keys are named by image width. Equality and hashing cover every
 * field, the private ones included.
 */
package com.vk.superapp.api.dto.group

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.app.WebImage
import org.json.JSONObject

class WebGroupShortInfo(
    val info: WebGroup,
    private val screenName: String,
    val isClosed: Int,
    private val type: String,
    val isMember: Int,
    private val description: String,
    private val membersCount: Int,
    val photo: WebImage
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order must match the Parcel constructor exactly, info first and photo last; a
     * mismatch would read values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(info, flags)
        dest.writeString(screenName)
        dest.writeInt(isClosed)
        dest.writeString(type)
        dest.writeInt(isMember)
        dest.writeString(description)
        dest.writeInt(membersCount)
        dest.writeParcelable(photo, flags)
    }

    /**
     * Each nested Parcelable is read with its own class loader, and each !! throws if a value
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<WebGroup>(WebGroup::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable<WebImage>(WebImage::class.java.classLoader)!!
    )

    /**
     * id and name come from info, but is_closed uses this object's own isClosed value rather than
     * the closed field of info; is_member is written only when withMemberState is true.
     */
    fun toJson(withMemberState: Boolean) = JSONObject().apply {
        put("id", info.id)
        put("name", info.name)
        put("screen_name", screenName)
        put("is_closed", isClosed)
        put("type", type)
        put("description", description)
        put("members_count", membersCount)
        if (withMemberState) {
            put("is_member", isMember)
        }
        // Each size adds a key such as photo_100 for width 100, the key WebGroup.fromJson reads;
        // sizes that share a width overwrite each other, and the last one is kept.
        photo.sizes.forEach {
            put("photo_${it.width}", it.url)
        }
    }

    companion object CREATOR : Parcelable.Creator<WebGroupShortInfo> {
        override fun createFromParcel(parcel: Parcel) = WebGroupShortInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<WebGroupShortInfo>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebGroupShortInfo) return false

        if (info != other.info) return false
        if (screenName != other.screenName) return false
        if (isClosed != other.isClosed) return false
        if (type != other.type) return false
        if (isMember != other.isMember) return false
        if (description != other.description) return false
        if (membersCount != other.membersCount) return false
        if (photo != other.photo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + isClosed.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isMember.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + membersCount.hashCode()
        result = 31 * result + photo.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebGroupShortInfo(info=$info, screenName=$screenName, isClosed=$isClosed, type=$type, isMember=$isMember, description=$description, membersCount=$membersCount, photo=$photo)"
    }
}
