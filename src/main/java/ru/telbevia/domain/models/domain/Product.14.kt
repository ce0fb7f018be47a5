package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val articul: String?,
    val name: String,
    val status: Status,
    val sizes: Sizes?,
    val size: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articul)
        parcel.writeString(name)
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(sizes, flags)
        parcel.writeString(size)
    }

    override fun describeContents() = 0

    data class SpecialProperty(
        val id: Long,
        val name: String,
        val text: String,
        val textPreview: String,
        val image: String
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeLong(id)
                writeString(name)
                writeString(text)
                writeString(textPreview)
                writeString(image)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<SpecialProperty> {
            /**
             * The assertions hold because every written string is a non-null property. A parcel
             * with a different layout would throw here.
             */
            override fun createFromParcel(parcel: Parcel): SpecialProperty {
                return SpecialProperty(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SpecialProperty?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Sizes(val title: String?, val items: List<Size>?) : Parcelable {

        data class Size(
            val articul: String,
            val size: String,
            val isCurrent: Boolean,
            val isAvailable: Boolean,
            val newPrice: Int?,
            val oldPrice: Int?
        ) : Parcelable {

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Size> {
                override fun createFromParcel(parcel: Parcel): Size {
                    // Reads must follow the writeToParcel order exactly. Each nullable price is a
                    // presence flag followed by the value, so newPrice = 1990 and oldPrice = null
                    // are written as the ints 1, 1990, 0.
                    return Size(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Size?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(articul)
                parcel.writeString(size)
                parcel.writeInt(if (isCurrent) 1 else 0)
                parcel.writeInt(if (isAvailable) 1 else 0)
                // The 0/1 flag before the price lets the reader tell null apart from a real zero
                // price.
                if (newPrice != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(newPrice)
                } else
                    parcel.writeInt(0)
                if (oldPrice != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(oldPrice)
                } else
                    parcel.writeInt(0)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            if (items == null) {
                parcel.writeInt(0)
            } else {
                // The layout is a flag, then a count, then each Size's fields inline with no class
                // name, so the reader calls Size.createFromParcel directly. A null list is a
                // single 0, and an empty list is 1, 0, which reads back as an empty list rather
                // than null.
                parcel.writeInt(1)
                parcel.writeInt(items?.size ?: 0)
                items?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Sizes> {
            override fun createFromParcel(parcel: Parcel) = Sizes(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    val items = ArrayList<Size>(len)
                    repeat(len) {
                        items.add(Size.createFromParcel(parcel))
                    }
                    items
                } else null
            )

            override fun newArray(size: Int): Array<Sizes?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Status(
        val isAvailable: Boolean,
        val text: String?,
        val status: ProductStatus,
        val source: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isAvailable) 1 else 0)
            parcel.writeString(text)
            // The enum travels by its name, so renaming a ProductStatus constant makes valueOf
            // throw on a parcel written under the old name.
            parcel.writeString(status.name)
            parcel.writeString(source)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel) = Status(
                parcel.readInt() != 0,
                parcel.readString(),
                ProductStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        /**
         * Fields are read in the order writeToParcel writes them. Status is a non-null property,
         * so the assertion holds for parcels written here. Sizes may be null, which
         * writeParcelable records and readParcelable returns.
         */
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable<Status>(Status::class.java.classLoader)!!,
                parcel.readParcelable<Sizes>(Sizes::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
