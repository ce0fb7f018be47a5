/*
 * Models a popup notification that Android can pass in a Parcel, nested as an optional main block
 * holding text fields, a close flag and one button. Each level writes its fields in a fixed order,
 * and its Parcel constructor reads them back in that same order, so both sides must change
 * together. The nested blocks are written inline into the same parcel, and a leading int flag
 * marks whether main exists.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class PopupNotification(
    var main: PopupNotificationBlock?
) : Parcelable {

    data class PopupNotificationBlock(
        var id: String,
        var title: String,
        var description: String,
        var image: String,
        var canClose: Boolean,
        val buttonBlock: PopupButtonBLock
    ) : Parcelable {

        data class PopupButtonBLock(
            var text: String,
            var link: String
        ) : Parcelable {
            /**
             * Reads text and then link, in the order they are written; a null string read from the
             * parcel throws on the !! operator.
             */
            constructor(parcel: Parcel) : this(
                text = parcel.readString()!!,
                link = parcel.readString()!!
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(link)
            }

            companion object CREATOR : Parcelable.Creator<PopupButtonBLock> {
                override fun createFromParcel(parcel: Parcel): PopupButtonBLock {
                    return PopupButtonBLock(parcel)
                }

                override fun newArray(size: Int): Array<PopupButtonBLock?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads four strings, then canClose, where any non-zero int counts as true, then the
         * button fields that follow inline.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            image = parcel.readString()!!,
            canClose = parcel.readInt() != 0,
            buttonBlock = PopupButtonBLock.createFromParcel(parcel)
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(image)
            // Written as 1 or 0 to match the non-zero check used when reading.
            parcel.writeInt(if (canClose) 1 else 0)
            buttonBlock.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<PopupNotificationBlock> {
            override fun createFromParcel(parcel: Parcel): PopupNotificationBlock {
                return PopupNotificationBlock(parcel)
            }

            override fun newArray(size: Int): Array<PopupNotificationBlock?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The leading int decides presence: 0 gives null, and any other value reads the block written
     * after it.
     */
    constructor(parcel: Parcel) : this(
        main = parcel.readInt().run {
            if (this == 0) null
            else PopupNotificationBlock.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside apply, writeToParcel is the block's own method, so the flag 1 comes before its
        // fields; a null main writes only 0.
        main?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PopupNotification> {
        override fun createFromParcel(parcel: Parcel): PopupNotification {
            return PopupNotification(parcel)
        }

        override fun newArray(size: Int): Array<PopupNotification?> {
            return arrayOfNulls(size)
        }
    }
}
