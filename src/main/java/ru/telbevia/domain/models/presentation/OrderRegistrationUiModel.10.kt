package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRegistrationUiModel(
    var props: List<Props>?
) : Parcelable {

    data class RestrictionsMessage(
        val showAuthRestriction: Boolean = false,
        val message: String
    ) : Parcelable {
        /**
         * Reads the flag as a 1 or 0 int and then the message, in writeToParcel's order.
         */
        constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showAuthRestriction) 1 else 0)
            parcel.writeString(message)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RestrictionsMessage> {
            override fun createFromParcel(parcel: Parcel): RestrictionsMessage = RestrictionsMessage(parcel)

            override fun newArray(size: Int): Array<RestrictionsMessage?> = arrayOfNulls(size)
        }
    }

    data class Props(
        var id: String,
        var name: String,
        var code: String,
        var validate: String?,
        var required: Boolean,
        var type: String,
        var value: String,
        var mask: String? = "",
        var length: Int? = null
    ) : Parcelable {
        /**
         * Reads must follow writeToParcel field by field, since reordering either side shifts
         * every later value. The !! reads expect non-null fields to arrive non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            // A presence flag precedes the optional length value
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(code)
            parcel.writeString(validate)
            parcel.writeInt(if (required) 1 else 0)
            parcel.writeString(type)
            parcel.writeString(value)
            parcel.writeString(mask)
            // A flag comes before the length: null writes only 0, while 5 writes 1 and then 5. The
            // reader takes a second int only after a nonzero flag.
            if (length == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The elvis is needed only because length is a var, so there is no smart cast
                // after the null check.
                parcel.writeInt(length?:0)
            }
        }

        companion object {
            /**
             * Exposes CREATOR as a static field, which Parcelable lookup requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Props> = object : Parcelable.Creator<Props> {
                override fun createFromParcel(parcel: Parcel): Props {
                    return Props(parcel)
                }

                override fun newArray(size: Int): Array<Props?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
