package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

/**
 * A user photo object.
 * @param sizes – Photo sizes
 */
data class WebPhoto(
    private val sizes: WebImage
) : Parcelable {

    /**
     * @return the image size for the requested [width]
     * or
     * a default size if there is none
     * */
    fun getSizeByWidth(width: Int) = sizes.getImageByWidth(width) ?: WebImageSize.getDefault()

    /**
     * Reads back the single WebImage written by writeToParcel; the non-null assertion matches the
     * non-null sizes property.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(WebImage::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sizes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find the static Parcelable creator field on
     * WebPhoto.
     */
    companion object CREATOR : Parcelable.Creator<WebPhoto> {
        override fun createFromParcel(parcel: Parcel): WebPhoto {
            return WebPhoto(parcel)
        }

        override fun newArray(size: Int): Array<WebPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
