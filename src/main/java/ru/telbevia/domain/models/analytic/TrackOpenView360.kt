/*
 * Holds the details of an item whose 360-degree preview was opened, and lets the object travel
 * inside an Android Parcel. `writeToParcel` writes the fields in a fixed order.
 * `CREATOR.createFromParcel` reads them back in that same order, so the two must change together.
 * Nullable non-string fields are each written behind a 0/1 presence int. `equals`, `hashCode` and
 * `toString` cover all fourteen constructor properties, as a data class would.
 */
package ru.telbevia.domain.models.analytic

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Product

/**
 * Every property is nullable except `error`, which defaults to an empty string and is written to
 * the parcel with no presence flag.
 */
class TrackOpenView360(
    val itemId: String?,
    val itemName: String?,
    val categoryId: String?,
    val categoryName: String?,
    val preview360: String?,
    val complexAsOne: Boolean?,
    val price: Price?,
    val statusGoods: String?,
    val extendedStatus: Product.ExtendedStatus?,
    val itemRating: Float?,
    val reviewsAmount: Int?,
    val productPhotoCount: Int?,
    val usersPhotoCount: Int?,
    val error: String = ""
) : Parcelable {

    /**
     * Strings go straight to `writeString`, which stores null as well. Each other nullable field
     * first gets an int: 0 means null and nothing follows, and 1 means the value follows.
     * Reordering any line here breaks reading unless `createFromParcel` is reordered to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(preview360)
        // A Boolean takes two ints here: the presence flag, then 1 or 0. For example, false
        // becomes 1, 0, and null becomes just 0.
        if (complexAsOne == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (complexAsOne) 1 else 0)
        }
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // `Price` writes its own fields inline at this point. Its layout therefore sits inside
            // this one, and it is read back through `parcelableCreator<Price>()`.
            price.writeToParcel(parcel, flags)
        }
        parcel.writeString(statusGoods)
        if (extendedStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // `ExtendedStatus` serialises itself inline in the same way, and it is read back with
            // `Product.ExtendedStatus.CREATOR`.
            extendedStatus.writeToParcel(parcel, flags)
        }
        if (itemRating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(itemRating)
        }
        if (reviewsAmount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reviewsAmount)
        }
        if (productPhotoCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productPhotoCount)
        }
        if (usersPhotoCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(usersPhotoCount)
        }
        // Written last and without a flag, because `createFromParcel` reads it with `!!`. A parcel
        // that is short here makes that read throw.
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackOpenView360) return false

        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (preview360 != other.preview360) return false
        if (complexAsOne != other.complexAsOne) return false
        if (price != other.price) return false
        if (statusGoods != other.statusGoods) return false
        if (extendedStatus != other.extendedStatus) return false
        if (itemRating != other.itemRating) return false
        if (reviewsAmount != other.reviewsAmount) return false
        if (productPhotoCount != other.productPhotoCount) return false
        if (usersPhotoCount != other.usersPhotoCount) return false
        if (error != other.error) return false

        return true
    }

    /**
     * Each step multiplies the total so far by 31 and adds the next field's hash, counting 0 for
     * null. For example, if every nullable field is null and `error` is empty, every term is 0 and
     * the result is 0.
     */
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (preview360?.hashCode() ?: 0)
        result = 31 * result + (complexAsOne?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (statusGoods?.hashCode() ?: 0)
        result = 31 * result + (extendedStatus?.hashCode() ?: 0)
        result = 31 * result + (itemRating?.hashCode() ?: 0)
        result = 31 * result + (reviewsAmount?.hashCode() ?: 0)
        result = 31 * result + (productPhotoCount?.hashCode() ?: 0)
        result = 31 * result + (usersPhotoCount?.hashCode() ?: 0)
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackOpenView360(itemId=$itemId, itemName=$itemName, categoryId=$categoryId, categoryName=$categoryName, preview360=$preview360, complexAsOne=$complexAsOne, price=$price, statusGoods=$statusGoods, extendedStatus=$extendedStatus, itemRating=$itemRating, reviewsAmount=$reviewsAmount, productPhotoCount=$productPhotoCount, usersPhotoCount=$usersPhotoCount, error=$error)"
    }

    /**
     * Naming the companion `CREATOR` makes Kotlin emit a static `CREATOR` field. This is the field
     * that Android's Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<TrackOpenView360> {
        override fun createFromParcel(parcel: Parcel): TrackOpenView360 {
            // Kotlin evaluates the arguments left to right. Because of that, each flag `readInt()`
            // runs just before the value it guards, mirroring the order in `writeToParcel`.
            return TrackOpenView360(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Product.ExtendedStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for framework code that
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<TrackOpenView360?> {
            return arrayOfNulls(size)
        }
    }
}
