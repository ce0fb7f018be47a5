/*
 * Holds an installment product's display and purchase data and converts it to and from an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in exactly that order, so adding or reordering a field means changing both sides
 * together. Each nullable list is written as a presence flag, then a count, then its elements.
 * Status is stored as its enum constant name.
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcel
import android.os.Parcelable
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductStatus

data class InstallmentProduct(
    val name: String,
    val productId: String,
    val articul: String?,
    val imageUrl: String,
    val installment: Product.Installment,
    val additionalItems: List<Product.Set.AdditionalItem>?,
    val baseItems: List<Product.Set.BaseItem>?,
    val status: ProductStatus,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.productId)
        parcel.writeString(this.articul)
        parcel.writeString(this.imageUrl)
        parcel.writeParcelable(this.installment, flags)
        // A 0 marks a null list and a 1 a present one, so an empty list writes 1 then size 0 and
        // stays distinct from null after a round trip.
        if (this.additionalItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val sizeAdditionalItems = this.additionalItems.size
            parcel.writeInt(sizeAdditionalItems)
            this.additionalItems.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (this.baseItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val sizeBaseItems = this.baseItems.size
            parcel.writeInt(sizeBaseItems)
            this.baseItems.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        parcel.writeString(this.status.name)
    }

    class Creator : Parcelable.Creator<InstallmentProduct> {
        override fun createFromParcel(parcel: Parcel): InstallmentProduct {

            val name = parcel.readString()
            val productId = parcel.readString()
            val articul = parcel.readString()
            val imageUrl = parcel.readString()
            // Reads must mirror the write order exactly; a skipped or swapped read shifts every
            // later value.
            val installment =
                parcel.readParcelable<Product.Installment>(InstallmentProduct::class.java.classLoader)
            val additionalItems =
                if (parcel.readInt() == 0) null else ArrayList<Product.Set.AdditionalItem>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        // Each element is asserted non-null, so a null element in the parcel
                        // throws NullPointerException here.
                        this.add(parcel.readParcelable(InstallmentProduct::class.java.classLoader)!!)
                    }
                }
            val baseItems =
                if (parcel.readInt() == 0) null else ArrayList<Product.Set.BaseItem>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        this.add(parcel.readParcelable(InstallmentProduct::class.java.classLoader)!!)
                    }
                }
            // valueOf throws IllegalArgumentException if the stored name matches no ProductStatus
            // constant.
            val productStatus = ProductStatus.valueOf(parcel.readString()!!)
            // The !! assertions make a parcel lacking name, productId, imageUrl or installment
            // fail with NullPointerException instead of producing a partial object.
            return InstallmentProduct(
                name!!,
                productId!!,
                articul,
                imageUrl!!,
                installment!!,
                additionalItems,
                baseItems,
                productStatus
            )
        }

        override fun newArray(size: Int): Array<InstallmentProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentProduct> = Creator()
    }
}
