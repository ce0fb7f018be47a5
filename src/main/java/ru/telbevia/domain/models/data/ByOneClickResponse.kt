/*
 * Holds the response to a one-click purchase: order details, line items, prices, payment options
 * and a cost breakdown. kotlinx.serialization fills it from JSON, and @SerialName maps a few JSON
 * keys to different property names. Each type also implements Parcelable by hand, so it can be
 * passed between Android components. Each writeToParcel writes its fields in a fixed order, and
 * the matching private Parcel constructor reads them back in that same order, handing nested types
 * to their CREATORs. Any field added, removed or reordered must be changed the same way in both
 * the writer and the constructor.
 */
package ru.telbevia.domain.models.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and isPaid have no defaults, so JSON without them fails to decode. The Parcel constructor
 * also asserts id with !!, so a null id in the parcel throws a NullPointerException.
 */
@Serializable
data class ByOneClickResponse(
    var id: String,
    var payment: String? = null,
    var paymentType: String? = null,
    var delivery: String? = null,
    var items: List<Items>? = null,
    var prices: Prices? = null,
    var deliveryAddress: String? = null,
    var fullName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var notice: String? = null,
    @SerialName("additionalServicesNotice") var additionalServiceNotice: AdditionalServiceNotice? = null,
    var flocktory: String? = null,
    var isPaid: Boolean,
    var bonusesForPurchase: Int? = null,
    @SerialName("number") var orderNumber: String? = null,
    var comment: String? = null,
    var availablePayment: AvailablePayment? = null,
    var token: String? = null,
    var bonusesForNewCard: Long? = null,
    var deliveryMoveTime: String? = null,
    var deliveryType: String? = null,
    var costInfo: List<CostInfo>? = null,
) : Parcelable {
    /**
     * Holds three non-null ints, so there are no presence flags. The parcel is exactly bonus,
     * delivery and result, in that order.
     */
    @Serializable
    data class Prices(val bonus: Int, val delivery: Int, var result: Int) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(bonus)
            parcel.writeInt(delivery)
            parcel.writeInt(result)
        }

        /**
         * A companion object named CREATOR gives Android the static CREATOR field it looks up for
         * Parcelable types. The outer constructor also calls createFromParcel directly to read
         * prices.
         */
        companion object CREATOR : Parcelable.Creator<Prices> {
            override fun createFromParcel(parcel: Parcel): Prices {
                return Prices(parcel)
            }

            override fun newArray(size: Int): Array<Prices?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * All three fields are Int, so reading them in a different order than writeToParcel would
         * still work but would silently swap the values.
         */
        private constructor(parcel: Parcel) : this(
            bonus = parcel.readInt(),
            delivery = parcel.readInt(),
            result = parcel.readInt(),
        )
    }

    /**
     * leftTime is parcelled as an int and totalTime as a long. The reader must use readInt and
     * readLong in the same positions or every later field shifts.
     */
    @Serializable
    data class AvailablePayment(
        var leftTime: Int,
        var totalTime: Long,
        var information: String? = null,
        var canPayWithCash: Boolean,
        var paymentSystems: List<PaymentSystem>? = null,
    ) : Parcelable {

        /**
         * name and type are non-null. The Parcel constructor uses readString()!! for them and
         * throws if the parcel holds null there. paymentUrl may be null and needs no flag because
         * writeString handles null.
         */
        @Serializable
        data class PaymentSystem(
            var id: Long,
            var name: String,
            var type: String,
            var paymentUrl: String? = null) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(name)
                parcel.writeString(type)
                parcel.writeString(paymentUrl)
            }

            companion object CREATOR : Parcelable.Creator<PaymentSystem> {
                override fun createFromParcel(parcel: Parcel): PaymentSystem {
                    return PaymentSystem(parcel)
                }

                override fun newArray(size: Int): Array<PaymentSystem?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Reads the fields in writeToParcel's order: a long, then three strings.
             */
            private constructor(parcel: Parcel) : this(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                type = parcel.readString()!!,
                paymentUrl = parcel.readString(),
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(leftTime)
            parcel.writeLong(totalTime)
            parcel.writeString(information)
            // The Boolean is stored as an int. The reader treats any nonzero value as true.
            parcel.writeInt(if (canPayWithCash) 1 else 0)
            // A null list writes only the flag 0. Otherwise the code writes 1, then the size, then
            // each element with no flag of its own. For two systems the parcel gets 1, 2 and then
            // each system's long and three strings. An empty list writes 1, 0 and reads back as an
            // empty list, not null.
            if (paymentSystems == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(paymentSystems!!.size)
                paymentSystems!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<AvailablePayment> {
            override fun createFromParcel(parcel: Parcel): AvailablePayment {
                return AvailablePayment(parcel)
            }

            override fun newArray(size: Int): Array<AvailablePayment?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            leftTime = parcel.readInt(),
            totalTime = parcel.readLong(),
            information = parcel.readString(),
            canPayWithCash = parcel.readInt() != 0,
            paymentSystems = if (parcel.readInt() != 0) {
                // n is the size written after the flag. It sets the ArrayList capacity, and repeat
                // reads exactly n PaymentSystem records in sequence.
                val n = parcel.readInt()
                ArrayList<PaymentSystem>(n).apply {
                    repeat(n) { add(PaymentSystem.createFromParcel(parcel)) }
                }
            } else null
        )
    }

    /**
     * link comes from the JSON key allAdditionalServicesUrl. Both fields are nullable strings,
     * which writeString handles without flags.
     */
    @Serializable
    data class AdditionalServiceNotice(val text: String? = null, @SerialName("allAdditionalServicesUrl") val link: String? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(link)
        }

        companion object CREATOR : Parcelable.Creator<AdditionalServiceNotice> {
            override fun createFromParcel(parcel: Parcel): AdditionalServiceNotice {
                return AdditionalServiceNotice(parcel)
            }

            override fun newArray(size: Int): Array<AdditionalServiceNotice?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            text = parcel.readString(),
            link = parcel.readString(),
        )
    }

    /**
     * id, articul, name and type are non-null, and the Parcel constructor asserts them with !!.
     * Only oldPrice needs a presence flag.
     */
    @Serializable
    data class Items(
        var id: String,
        var articul: String,
        var name: String,
        var price: Int,
        var oldPrice: Int? = null,
        var quantity: Int,
        var type: String,
        var image: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(articul)
            parcel.writeString(name)
            parcel.writeInt(price)
            // writeInt returns Unit, so let gives a non-null result and the elvis branch runs only
            // when oldPrice is null. For example, oldPrice 1500 writes 1 then 1500, while null
            // writes just 0.
            oldPrice?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(quantity)
            parcel.writeString(type)
            parcel.writeString(image)
        }

        companion object CREATOR : Parcelable.Creator<Items> {
            override fun createFromParcel(parcel: Parcel): Items {
                return Items(parcel)
            }

            override fun newArray(size: Int): Array<Items?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads oldPrice's flag first and reads its value only when the flag is nonzero. This
         * keeps quantity aligned in both cases.
         */
        private constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            articul = parcel.readString()!!,
            name = parcel.readString()!!,
            price = parcel.readInt(),
            oldPrice = if (parcel.readInt() != 0) parcel.readInt() else null,
            quantity = parcel.readInt(),
            type = parcel.readString()!!,
            image = parcel.readString(),
        )
    }

    /**
     * Unlike the other nested types, this is a plain class, so its instances compare by identity,
     * not by field values.
     */
    @Serializable
    class CostInfo(
        var name: String,
        var cost: Int,
        ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(cost)
        }

        companion object CREATOR : Parcelable.Creator<CostInfo> {
            override fun createFromParcel(parcel: Parcel): CostInfo {
                return CostInfo(parcel)
            }

            override fun newArray(size: Int): Array<CostInfo?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            name = parcel.readString()!!,
            cost = parcel.readInt(),
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by an int flag: 0 when absent, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The outer layout follows property order except where nested objects and lists are
        // inlined. Each nested writer appends its own fields directly, with no length prefix.
        parcel.writeString(id)
        parcel.writeString(payment)
        parcel.writeString(paymentType)
        parcel.writeString(delivery)
        // Uses the same flag, size and elements layout as paymentSystems, with each element
        // written by Items.writeToParcel.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The flag comes before the object, so the constructor knows whether to call
        // Prices.createFromParcel or to leave prices null.
        if (prices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prices!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryAddress)
        parcel.writeString(fullName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(notice)
        if (additionalServiceNotice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalServiceNotice!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(flocktory)
        // Stored as 1 or 0. The constructor reads any nonzero value as true.
        parcel.writeInt(if (isPaid) 1 else 0)
        // Written as the flag 1 followed by the value, or as 0 alone when null. For example, 250
        // bonuses writes 1, 250.
        bonusesForPurchase?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(orderNumber)
        parcel.writeString(comment)
        if (availablePayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availablePayment!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
        // The flag is an int but the value is a long. The constructor must pair readInt for the
        // flag with readLong for the value.
        bonusesForNewCard?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(deliveryMoveTime)
        parcel.writeString(deliveryType)
        // Follows the flag, size and elements layout used for items. It is the last block, so
        // nothing after it depends on its length.
        costInfo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { costInfo ->
                costInfo.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Android uses this to rebuild a ByOneClickResponse from a parcel. newArray returns an array
     * of nulls of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ByOneClickResponse> {
        override fun createFromParcel(parcel: Parcel): ByOneClickResponse {
            return ByOneClickResponse(parcel)
        }

        override fun newArray(size: Int): Array<ByOneClickResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each argument is evaluated in order, so each read consumes the parcel at the point where
     * writeToParcel wrote that field. Moving an argument breaks every read after it.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        payment = parcel.readString(),
        paymentType = parcel.readString(),
        delivery = parcel.readString(),
        items = if (parcel.readInt() != 0) {
            // Reads the element count and then exactly that many Items records. Each record reads
            // its own fields, including its oldPrice flag.
            val n = parcel.readInt()
            ArrayList<Items>(n).apply {
                repeat(n) { add(Items.createFromParcel(parcel)) }
            }
        } else null,
        prices = if (parcel.readInt() != 0) Prices.createFromParcel(parcel) else null,
        deliveryAddress = parcel.readString(),
        fullName = parcel.readString(),
        phone = parcel.readString(),
        email = parcel.readString(),
        notice = parcel.readString(),
        additionalServiceNotice = if (parcel.readInt() != 0) AdditionalServiceNotice.createFromParcel(parcel) else null,
        flocktory = parcel.readString(),
        isPaid = parcel.readInt() != 0,
        bonusesForPurchase = if (parcel.readInt() != 0) parcel.readInt() else null,
        orderNumber = parcel.readString(),
        comment = parcel.readString(),
        availablePayment = if (parcel.readInt() != 0) AvailablePayment.createFromParcel(parcel) else null,
        token = parcel.readString(),
        bonusesForNewCard = if (parcel.readInt() != 0) parcel.readLong() else null,
        deliveryMoveTime = parcel.readString(),
        deliveryType = parcel.readString(),
        costInfo = if (parcel.readInt() != 0) {
            // Reads costInfo the same way: the count, then that many CostInfo records of one
            // string and one int each.
            val n = parcel.readInt()
            ArrayList<CostInfo>(n).apply {
                repeat(n) { add(CostInfo.createFromParcel(parcel)) }
            }
        } else null,
    )
}
