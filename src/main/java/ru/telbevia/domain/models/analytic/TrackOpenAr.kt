/*
 * Carries nullable item and category details for an open-tracking event and moves them through
 * Android Parcels. writeToParcel and CREATOR.createFromParcel form a fixed sequence: strings go
 * straight through, while each nullable number or boolean is preceded by a presence flag. As a
 * result, the reader must consume fields in exactly the writer's order. equals, hashCode and
 * toString cover all twelve properties.
 */
package ru.telbevia.domain.models.analytic

import android.os.Parcel
import android.os.Parcelable

class TrackOpenAr(
    val categoryId: String?,
    val categoryName: String?,
    val isOpen: String?,
    val itemDiscount: Int?,
    val itemId: String?,
    val itemName: String?,
    val itemPrice: Int?,
    val itemRating: Float?,
    val photoQuantity: Int?,
    val reviewsAmount: Int?,
    val complexAsOne: Boolean?,
    val ugcQuantity: Int?,
) : Parcelable {

    // Each nullable value is written as a presence flag followed by the value itself
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no separate flag because writeString encodes null itself and readString
        // returns it.
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(isOpen)
        // Example: itemDiscount 15 writes 1 then 15, while null writes only 0, so the parcel
        // length varies with how many values are present.
        parcel.writeInt(itemDiscount?.let { 1 } ?: 0)
        itemDiscount?.also {parcel.writeInt(it)}
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeInt(itemPrice?.let { 1 } ?: 0)
        itemPrice?.also {parcel.writeInt(it)}
        parcel.writeInt(itemRating?.let { 1 } ?: 0)
        itemRating?.also {parcel.writeFloat(it)}
        parcel.writeInt(photoQuantity?.let { 1 } ?: 0)
        photoQuantity?.also {parcel.writeInt(it)}
        parcel.writeInt(reviewsAmount?.let { 1 } ?: 0)
        reviewsAmount?.also {parcel.writeInt(it)}
        parcel.writeInt(complexAsOne?.let { 1 } ?: 0)
        // The boolean is stored as an int, so a present true writes 1 then 1, false writes 1 then
        // 0, and null writes just 0.
        complexAsOne?.also {parcel.writeInt(if (it) 1 else 0)}
        parcel.writeInt(ugcQuantity?.let { 1 } ?: 0)
        ugcQuantity?.also {parcel.writeInt(it)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackOpenAr> {
        override fun createFromParcel(parcel: Parcel): TrackOpenAr {
            // Constructor arguments are evaluated left to right, which lines these sequential
            // reads up with the write order. A value is read only after a non-zero flag, mirroring
            // the skipped write for null. Reordering either side, or adding a field to only one
            // side, shifts every later read.
            return TrackOpenAr(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TrackOpenAr?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares the twelve properties one by one after the identity and type checks; two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackOpenAr) return false

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (isOpen != other.isOpen) return false
        if (itemDiscount != other.itemDiscount) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (itemPrice != other.itemPrice) return false
        if (itemRating != other.itemRating) return false
        if (photoQuantity != other.photoQuantity) return false
        if (reviewsAmount != other.reviewsAmount) return false
        if (complexAsOne != other.complexAsOne) return false
        if (ugcQuantity != other.ugcQuantity) return false

        return true
    }

    /**
     * Starts from the first property's hash and folds in the rest with a multiplier of 31, in the
     * same order equals uses; each null property contributes 0.
     */
    override fun hashCode(): Int {
        var result = categoryId?.hashCode() ?: 0
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (isOpen?.hashCode() ?: 0)
        result = 31 * result + (itemDiscount?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (itemPrice?.hashCode() ?: 0)
        result = 31 * result + (itemRating?.hashCode() ?: 0)
        result = 31 * result + (photoQuantity?.hashCode() ?: 0)
        result = 31 * result + (reviewsAmount?.hashCode() ?: 0)
        result = 31 * result + (complexAsOne?.hashCode() ?: 0)
        result = 31 * result + (ugcQuantity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackOpenAr(categoryId=$categoryId, categoryName=$categoryName, isOpen=$isOpen, itemDiscount=$itemDiscount, itemId=$itemId, itemName=$itemName, itemPrice=$itemPrice, itemRating=$itemRating, photoQuantity=$photoQuantity, reviewsAmount=$reviewsAmount, complexAsOne=$complexAsOne, ugcQuantity=$ugcQuantity)"
    }
}
