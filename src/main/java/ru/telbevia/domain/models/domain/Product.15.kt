package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val articul: String?,
    val name: String,
    val price: Price,
    var isFavorite: Boolean,
    val categoryId: String?,
    val categoryType: String?,
) : Parcelable {

    data class SuitableProductsPopup(
        val showPopup: Boolean,
        val popup: Popup,
        val items: List<PopupGood>?,
    ) : Parcelable {

        data class Popup(
            val title: String,
            val subtitle: String,
            val buttonTitle: String,
            val messageAbsenceProducts: String,
        ) : Parcelable {
            class Creator : Parcelable.Creator<Popup> {
                override fun createFromParcel(parcel: Parcel): Popup {
                    // The four properties are non-null Strings, so writeString never gets null and
                    // the !! reads hold for data this class wrote.
                    return Popup(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Popup?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Popup> = Creator()
            }

            /**
             * No file descriptors are written, so 0 is the right flag.
             */
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(title)
                    writeString(subtitle)
                    writeString(buttonTitle)
                    writeString(messageAbsenceProducts)
                }
            }
        }

        data class PopupGood(
            val articul: String,
            val bonusesForbuy: Int,
            val id: String,
            val image: String,
            val isAvailable: Boolean,
            val isFavorite: Boolean,
            val name: String,
            val numberOfReviews: Int,
            val prices: Price,
            val rating: Double,
            val statusText: String?,
            val categoryType: String?,
            val categoryId: String?,
            val categoryName: String?
        ) : Parcelable {

            class Creator : Parcelable.Creator<PopupGood> {
                override fun createFromParcel(parcel: Parcel): PopupGood {
                    // Reads mirror writeToParcel field for field; booleans come back as ints where
                    // any nonzero value is true.
                    return PopupGood(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        Price.CREATOR.createFromParcel(parcel),
                        parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<PopupGood?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PopupGood> = Creator()
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(articul)
                    writeInt(bonusesForbuy)
                    writeString(id)
                    writeString(image)
                    writeInt(if (isAvailable) 1 else 0)
                    writeInt(if (isFavorite) 1 else 0)
                    writeString(name)
                    writeInt(numberOfReviews)
                    // Price is written inline with no null marker, so the reader calls
                    // Price.CREATOR directly and both sides must stay in step with Price's own
                    // layout.
                    prices.writeToParcel(this, flags)
                    writeDouble(rating)
                    writeString(statusText)
                    writeString(categoryType)
                    writeString(categoryId)
                    writeString(categoryName)
                }
            }
        }

        class Creator : Parcelable.Creator<SuitableProductsPopup> {
            override fun createFromParcel(parcel: Parcel): SuitableProductsPopup {

                // Fields must be read in the exact order writeToParcel writes them (showPopup,
                // popup, items); changing either side alone misaligns every later read.
                return SuitableProductsPopup(
                    parcel.readInt() != 0,
                    Popup.CREATOR.createFromParcel(parcel),
                    with(parcel) {
                        // A leading 0 means the list was null; otherwise a count and that many
                        // records follow, so an empty list (1, 0) comes back as empty, not null.
                        when(readInt()) {
                            0 -> null
                            else -> {
                                val count = readInt()
                                // Capacity is preset from the written count, which is never
                                // negative for data written by writeToParcel.
                                ArrayList<PopupGood>(count).apply {
                                    repeat(count) {
                                        add(PopupGood.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SuitableProductsPopup?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuitableProductsPopup> = Creator()
        }

        override fun describeContents() = 0

        /**
         * Example: showPopup true with two items writes int 1, the popup's four strings, int 1,
         * int 2, then two PopupGood records.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(if (showPopup) 1 else 0)
                popup.writeToParcel(this, flags)
                when (items) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(items.size)
                        items.forEach {
                            it.writeToParcel(this, flags)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

}
