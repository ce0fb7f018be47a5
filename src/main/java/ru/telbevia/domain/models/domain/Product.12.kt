package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(

    val name: String,

    val price: Price,

    val quiz: Quiz?,

) : Parcelable {

    data class Promo(

        val price: Price,

    ) : Parcelable {

        data class Price(
            val discount: Int,
            val new: Int,
            val old: Int
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(discount)
                parcel.writeInt(new)
                parcel.writeInt(old)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Price> {
                override fun createFromParcel(parcel: Parcel): Price {
                    // All three fields are Ints read by position, so discount, new and old must
                    // keep the order they are written in. Swapping either side goes unnoticed and
                    // silently mixes up the prices.
                    return Price(parcel.readInt(), parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Price?> {
                    return arrayOfNulls(size)
                }
            }

        }

        companion object CREATOR : Parcelable.Creator<Promo> {
            override fun createFromParcel(parcel: Parcel): Promo {
                return Promo(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Price.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    // The groups are written as a count followed by each group
                    List(parcel.readInt()) { Group.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Promo?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Quiz(
        val id: Int,
        val name: String,
        val image: String,
        val description: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(image)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Quiz> {
            /**
             * The !! holds for parcels written by writeToParcel, since the non-null String
             * properties never write null. A parcel carrying a null string throws
             * NullPointerException here.
             */
            override fun createFromParcel(parcel: Parcel): Quiz {
                return Quiz(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Quiz?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Relation(
        val name: String,
        val value: String,
        val filter: String,
        val isGoodsInSet: Boolean = false,
        val haveDescription: Boolean? = null,
        val deliveryBlock: Boolean? = null

    ) : Parcelable {

        // Nullable flags are written as a presence marker followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(value)
            parcel.writeString(filter)
            parcel.writeInt(if (isGoodsInSet) 1 else 0)
            // A null flag writes only the marker 0 and no value, so the reader must check the
            // marker before reading a second int. For example, false writes 1 then 0, and null
            // writes a single 0.
            haveDescription?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
            deliveryBlock?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Relation> {
            /**
             * Reads must follow the exact order of writeToParcel: three strings, isGoodsInSet,
             * then a marker and an optional value for each nullable flag. A missing or extra int
             * shifts every later field.
             */
            override fun createFromParcel(parcel: Parcel): Relation {
                return Relation(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Relation?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class RatingBlock(
        val rating: Float,
        val feedBackCount: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(rating)
            parcel.writeInt(feedBackCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RatingBlock> {
            override fun createFromParcel(parcel: Parcel): RatingBlock {
                // The float is read before the int because writeToParcel writes rating before
                // feedBackCount.
                return RatingBlock(parcel.readFloat(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RatingBlock?> {
                return arrayOfNulls(size)
            }
        }

    }
}
