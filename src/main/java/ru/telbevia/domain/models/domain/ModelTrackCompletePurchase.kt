/*
 * Gathers order summary values from a one-click purchase model and carries them with a
 * hand-written Parcelable implementation. The extension function fills only a subset of fields,
 * leaving the rest at their constructor defaults. writeToParcel and the Parcel constructor must
 * keep exactly the same field order and encoding. Nullable Int and Boolean values get a presence
 * flag, string lists use the platform string-list format, and prices is written as a count
 * followed by each value. CREATOR lets the platform rebuild instances from a Parcel.
 */
package ru.telbevia.domain.models.domain

import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import android.os.Parcel
import android.os.Parcelable

/**
 * Copies the id, item count, result and delivery prices, payment and delivery kinds, and bonus
 * figures from the one-click model. When items is null, cartSize and cartPriceWithoutDiscount stay
 * null while prices becomes an empty list. addBonus is true only when bonusesForPurchase is
 * non-null and its intOrZero value is above zero. Every field not named here keeps its default.
 */
fun ByOneClickUiModel.toModelTrackCompletePurchase(): ModelTrackCompletePurchase {
    return ModelTrackCompletePurchase(
        orderId = id,
        cartSize = items?.size,
        totalPrice = prices?.result,
        deliveryPrice = prices?.delivery,
        cartPriceWithoutDiscount = items?.sumOf { it.oldPrice.intOrZero() },
        paymentMethod = payment,
        deliveryType = delivery,
        useBonus = prices?.bonus.intOrZero(),
        addBonus = (bonusesForPurchase != null && bonusesForPurchase.intOrZero() > 0),
        prices = this.items?.map { it.price } ?: emptyList()
    )
}

/**
 * Every field has a default, so callers set only what they know. promoGoodsSet defaults to a fixed
 * non-null string, which the Parcel constructor reads back with a non-null assertion.
 */
data class ModelTrackCompletePurchase(
    val orderId: String? = null,
    val cartSize: Int? = null,
    val totalPrice: Int? = null,
    val deliveryPrice: Int? = null,
    val cartPriceWithoutDiscount: Int? = null,
    val goodServices: String? = null,
    val deliveryServices: String? = null,
    val paymentMethod: String? = null,
    val deliveryType: String? = null,
    val useBonus: Int? = null,
    val useCoupon: Boolean? = null,
    val addBonus: Boolean? = null,
    val haveProductWithBestPrice: Boolean? = null,
    val mixedOrder: Boolean? = null,
    val paymentStatus: Boolean? = null,
    val deliveryDate: String? = null,
    val deliveryDay: String? = null,
    val deliveryTime: String? = null,
    val assemblyDate: String? = null,
    val assemblyDay: String? = null,
    val assemblyTime: String? = null,
    val deliveryQuotasOn: Boolean? = null,
    val assemblyQuotasOn: Boolean? = null,
    val skuList: List<String> = emptyList(),
    val goodsList: List<String> = emptyList(),
    val statusGoodsList: List<String> = emptyList(),
    val categoryList: List<String> = emptyList(),
    val categoryTypeList: List<String> = emptyList(),
    val idList: List<String> = emptyList(),
    val testOrder: Boolean = false,
    val bonusPointsBurnDate: String? = null,
    val promoGoodsSet: String = "не содержит акционные товары",
    val promoType: List<String>? = null,
    val promoId: List<String>? = null,
    val promoName: List<String>? = null,
    val prices: List<Int> = emptyList(),
    val abNewCart: Boolean = false
) : Parcelable {
    // Reads the fields by position, in the order writeToParcel wrote them. For each nullable
    // number or Boolean, the first readInt is the presence flag: 0 gives null and consumes nothing
    // more. Any other flag triggers a second readInt for the value, where for Booleans a nonzero
    // value means true. Example: cartSize 3 was written as 1 then 3 and reads back as 3, while a
    // null was written as 0 alone. Changing one field here without the same change in
    // writeToParcel shifts every later read.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.createStringArrayList() as List<String>,
        parcel.createStringArrayList() as List<String>,
        parcel.createStringArrayList() as List<String>,
        parcel.createStringArrayList() as List<String>,
        parcel.createStringArrayList() as List<String>,
        parcel.createStringArrayList() as List<String>,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().let { size ->
            ArrayList<Int>(size).apply {
                // prices was written as its size followed by each element, so this loop takes
                // exactly that many ints; for example, [120, 45] arrives as 2, 120, 45.
                repeat(size) { add(parcel.readInt()) }
            }
        },
        parcel.readInt() != 0
    )

    // Writes each field in declaration order, which the Parcel constructor mirrors read for read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // The presence flag comes first and the value follows only when non-null, so a null takes
        // one int and a value takes two.
        parcel.writeInt(if (cartSize == null) 0 else 1)
        cartSize?.let { parcel.writeInt(it) }
        parcel.writeInt(if (totalPrice == null) 0 else 1)
        totalPrice?.let { parcel.writeInt(it) }
        parcel.writeInt(if (deliveryPrice == null) 0 else 1)
        deliveryPrice?.let { parcel.writeInt(it) }
        parcel.writeInt(if (cartPriceWithoutDiscount == null) 0 else 1)
        cartPriceWithoutDiscount?.let { parcel.writeInt(it) }
        parcel.writeString(goodServices)
        parcel.writeString(deliveryServices)
        parcel.writeString(paymentMethod)
        parcel.writeString(deliveryType)
        parcel.writeInt(if (useBonus == null) 0 else 1)
        useBonus?.let { parcel.writeInt(it) }
        parcel.writeInt(if (useCoupon == null) 0 else 1)
        // Booleans are stored as 1 or 0 after their own presence flag, giving three states:
        // absent, false and true.
        useCoupon?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (addBonus == null) 0 else 1)
        addBonus?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (haveProductWithBestPrice == null) 0 else 1)
        haveProductWithBestPrice?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (mixedOrder == null) 0 else 1)
        mixedOrder?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (paymentStatus == null) 0 else 1)
        paymentStatus?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(deliveryDate)
        parcel.writeString(deliveryDay)
        parcel.writeString(deliveryTime)
        parcel.writeString(assemblyDate)
        parcel.writeString(assemblyDay)
        parcel.writeString(assemblyTime)
        parcel.writeInt(if (deliveryQuotasOn == null) 0 else 1)
        deliveryQuotasOn?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (assemblyQuotasOn == null) 0 else 1)
        assemblyQuotasOn?.let { parcel.writeInt(if (it) 1 else 0) }
        // These lists are non-null, so they are always written as lists, and the reader casts the
        // created list back to List<String>.
        parcel.writeStringList(skuList)
        parcel.writeStringList(goodsList)
        parcel.writeStringList(statusGoodsList)
        parcel.writeStringList(categoryList)
        parcel.writeStringList(categoryTypeList)
        parcel.writeStringList(idList)
        parcel.writeInt(if (testOrder) 1 else 0)
        parcel.writeString(bonusPointsBurnDate)
        parcel.writeString(promoGoodsSet)
        // The promo lists may be null; the string-list encoding marks null, so
        // createStringArrayList returns null for them on read.
        parcel.writeStringList(promoType)
        parcel.writeStringList(promoId)
        parcel.writeStringList(promoName)
        // Writing the count before the elements tells the reader how many ints to take.
        parcel.writeInt(prices.size)
        prices.forEach { parcel.writeInt(it) }
        parcel.writeInt(if (abNewCart) 1 else 0)
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Parcelable classes need this object to be named CREATOR. createFromParcel delegates to the
    // Parcel constructor, and newArray returns an all-null array of the requested size.
    companion object CREATOR : Parcelable.Creator<ModelTrackCompletePurchase> {
        override fun createFromParcel(parcel: Parcel): ModelTrackCompletePurchase {
            return ModelTrackCompletePurchase(parcel)
        }

        override fun newArray(size: Int): Array<ModelTrackCompletePurchase?> {
            return arrayOfNulls(size)
        }
    }
}
