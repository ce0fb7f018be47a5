/*
 * Carries an optional session id between Android components by writing it as one parcel string and
 * reading it back through CREATOR. Equality and hashing depend only on that id.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

internal class InternalSessionDependencies(val sessionId: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is InternalSessionDependencies -> false
            sessionId != other.sessionId -> false
            else -> true
        }
    }

    /**
     * A null id hashes to 0 through Kotlin's nullable hashCode extension.
     */
    override fun hashCode() = sessionId.hashCode()

    override fun toString() = "InternalSessionDependencies(sessionId=$sessionId)"

    companion object CREATOR : Parcelable.Creator<InternalSessionDependencies> {

        /**
         * A null string read from the parcel is accepted and gives a null id.
         */
        override fun createFromParcel(parcel: Parcel) = InternalSessionDependencies(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<InternalSessionDependencies>(size)

    }
}
