/*
 * Holds a terms link's URL with its name in two grammatical cases, and lets Android pass it
 * through a Parcel in the field order nominative, accusative, URL.
 */
package com.vk.auth.main

import android.os.Parcel
import android.os.Parcelable

class TermsLink(
    val nominativeCaseName: String,
    val accusativeCaseName: String,
    val url: String
) : Parcelable {

    /**
     * Reads the three strings in the same order writeToParcel writes them; a null string read
     * throws through the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(nominativeCaseName)
        writeString(accusativeCaseName)
        writeString(url)
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsLink) return false

        if (nominativeCaseName != other.nominativeCaseName) return false
        if (accusativeCaseName != other.accusativeCaseName) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nominativeCaseName.hashCode()
        result = 31 * result + accusativeCaseName.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String =
        "TermsLink(nominativeCaseName=$nominativeCaseName, accusativeCaseName=$accusativeCaseName, url=$url)"

    companion object CREATOR : Parcelable.Creator<TermsLink> {
        override fun createFromParcel(parcel: Parcel): TermsLink {
            return TermsLink(parcel)
        }

        /**
         * Gives a sized array of nulls for Parcel array reads to fill.
         */
        override fun newArray(size: Int): Array<TermsLink?> {
            return arrayOfNulls(size)
        }
    }
}
