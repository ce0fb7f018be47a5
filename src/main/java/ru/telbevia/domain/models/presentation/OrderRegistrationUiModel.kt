/*
 * Models an order being placed (cart lines, delivery and pickup options, payment methods, promos,
 * form fields, coupons, bonus card, services, gift cards, totals) as one tree of data classes that
 * can be written to and rebuilt from an Android Parcel. Most nested types rely on code generated
 * by @Parcelize. The delivery Available subtree, Payment, AvailablePayment, PromoItem,
 * RestrictionsMessage, Props and AvailableCoupon parcel themselves by hand, each with a Creator
 * that reads the same fields in the same order. A Parcel is read sequentially, so a hand-written
 * writer and its Creator must change together. Optional blocks carry an int flag (0 absent, 1
 * present), and lists are written as a count followed by the items.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import ru.telbevia.domain.models.data.TagNetModel
import java.math.BigInteger
import java.util.ArrayList

@Parcelize
data class OrderRegistrationUiModel(
    var cart: List<Cart>?,
    var delivery: Delivery,
    var payment: Payment,
    var promo: List<PromoItem>?,
    var props: List<Props>?,
    var coupon: Coupon?,
    var availableCoupons: List<AvailableCoupon>,
    var bonusCard: BonusCard?,
    var costInfo: List<CostInfo>?,
    var totalCost: Int,
    var quotasAvailable: Boolean,
    var quotasRequired: Boolean,
    var quotaActivity: Boolean,
    var canSetQuotas: Boolean,
    var location: Location?,
    var freeDeliveryNotification: FreeDeliveryModel?,
    var cartRecover: CartRecoverModel?,
    val services: Service?,
    val giftCard: GiftCard,
    var giftCardMaintenance: GiftCardMaintenance,
    var updateNotification: UpdateNotification?,
    val maxDeliveryDays: Int?,
    val deliveryNotification: String?,
    val userType: UserType,
    val total: Total?,
    val comment: String?
) : Parcelable {
    /**
     * Reports no special contents (0). A nonzero value is only needed when the parceled data holds
     * file descriptors.
     */
    override fun describeContents() : Int {
        return 0
    }

    @Parcelize
    data class Cart(
        var id: String,
        var articul: String,
        var productId: String,
        var name: String,
        var prices: Prices,
        var isBestPrice: Boolean,
        var size: String?,
        var status: Status,
        var tags: List<TagNetModel>?,
        var imageUrl: String?,
        var quantity: Int,
        var inStock: Int?,
        var isFavorite: Boolean,
        var categoryId: String,
        var categoryTitle: String,
        var categoryType: String?,
        var type: String?,
        var delay: Boolean,
        var isChangeQuantity: Boolean
    ) : Parcelable {

        /**
         * priceInclDiscount defaults to the new price as a Double, so new = 1990 gives 1990.0
         * unless a value is passed. The default is evaluated only at construction, and a parceled
         * copy keeps whatever value was written rather than recomputing it.
         */
        @Parcelize
        data class Prices(
            var new: Int,
            var old: Int,
            var priceInclDiscount: Double = new.toDouble()
        ) : Parcelable {}

        @Parcelize
        data class Status(
            var isAvailable: Boolean,
            var text: String
        ) : Parcelable {
        }
    }

    @Parcelize
    data class Delivery(
        val available: Available,
        @Deprecated("Use selectedDelivery")
        var current: Current?,
        val message: String?,
        val isMixedOrder: Boolean,
        val deliveryAvailabilityStatus: String?
    ) : Parcelable {

        data class Available(
            var delivery: MutableList<DeliveryAvailable>,
            var pickup: MutableList<Pickup>,
            var other: Other?
        ) : Parcelable {

            /**
             * Layout: the delivery count, each DeliveryAvailable, the pickup count, each Pickup,
             * then the Other flag and block. For 2 delivery options, no pickups and no Other, the
             * stream is int 2, two option blocks, int 0, int 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(delivery.size)
                for (deliveryAvailable in delivery) {
                    deliveryAvailable.writeToParcel(parcel, flags)
                }
                parcel.writeInt(pickup.size)
                for (pickupItem in pickup) {
                    pickupItem.writeToParcel(parcel, flags)
                }
                // A leading flag tells whether the optional block follows
                val currentOther = other
                // The early return after writing 0 works only while Other is the last thing
                // written; a field added after it would be skipped whenever Other is null.
                if (currentOther == null) {
                    parcel.writeInt(0)
                    return
                }
                parcel.writeInt(1)
                currentOther.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int = 0

            /**
             * A delivery option: four nullable strings followed by an optional slot block behind a
             * presence flag.
             */
            data class DeliveryAvailable(
                var id: String?,
                var name: String?,
                var description: String?,
                var warningText: String?,
                val deliverySlot: DeliverySlot?
            ) : Parcelable {

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeString(warningText)
                    // The early return after the 0 flag relies on the slot block being the last
                    // item written for this option.
                    val currentSlot = deliverySlot
                    if (currentSlot == null) {
                        parcel.writeInt(0)
                        return
                    }
                    parcel.writeInt(1)
                    currentSlot.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int = 0

                /**
                 * Slot choices for a delivery option; both fields default to null. Inside
                 * Delivery, the name Slot resolves to Delivery.Slot, not Service.Slot.
                 */
                data class DeliverySlot(
                    val message: String? = null,
                    val slot: List<Slot>? = null
                ) : Parcelable {

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(message)
                        // Presence flag, then the item count and the items
                        val currentSlot = slot
                        // A null list writes only flag 0. An empty list writes 1 and then count 0,
                        // so the Creator restores an empty list as empty rather than null.
                        if (currentSlot == null) {
                            parcel.writeInt(0)
                            return
                        }
                        parcel.writeInt(1)
                        parcel.writeInt(currentSlot.size)
                        for (slotItem in currentSlot) {
                            slotItem.writeToParcel(parcel, flags)
                        }
                    }

                    override fun describeContents(): Int = 0

                    /**
                     * Reads the message, then the flag; any nonzero flag means a count and that
                     * many Slot items follow.
                     */
                    class Creator : Parcelable.Creator<DeliverySlot> {
                        override fun createFromParcel(parcel: Parcel): DeliverySlot {
                            val message = parcel.readString()
                            val slotList: ArrayList<Slot>?
                            if (parcel.readInt() == 0) {
                                slotList = null
                            } else {
                                val count = parcel.readInt()
                                slotList = ArrayList(count)
                                for (i in 0 until count) {
                                    // parcelableCreator obtains the creator that @Parcelize
                                    // generates for Delivery.Slot. Items are read without a type
                                    // header, which matches the direct writeToParcel calls in the
                                    // writer.
                                    slotList.add(parcelableCreator<Slot>().createFromParcel(parcel))
                                }
                            }
                            return DeliverySlot(message, slotList)
                        }

                        override fun newArray(size: Int): Array<DeliverySlot?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<DeliverySlot> = Creator()
                    }
                }

                class Creator : Parcelable.Creator<DeliveryAvailable> {
                    override fun createFromParcel(parcel: Parcel): DeliveryAvailable {
                        // Reads the four strings in write order. The next int decides whether a
                        // DeliverySlot block is read, with 0 meaning none.
                        return DeliveryAvailable(
                            id = parcel.readString(),
                            name = parcel.readString(),
                            description = parcel.readString(),
                            warningText = parcel.readString(),
                            deliverySlot = when (parcel.readInt()) {
                                0 -> null
                                else -> DeliverySlot.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<DeliveryAvailable?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<DeliveryAvailable> = Creator()
                }
            }

            /**
             * A pickup option made of four nullable strings, with no flags. writeString and
             * readString carry null on their own, so a null id comes back as null.
             */
            data class Pickup(
                var id: String?,
                var name: String?,
                var description: String?,
                var warningText: String?
            ) : Parcelable {

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeString(warningText)
                }

                override fun describeContents(): Int = 0

                class Creator : Parcelable.Creator<Pickup> {
                    override fun createFromParcel(parcel: Parcel): Pickup {
                        return Pickup(
                            id = parcel.readString(),
                            name = parcel.readString(),
                            description = parcel.readString(),
                            warningText = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Pickup?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Pickup> = Creator()
                }
            }

            /**
             * An extra option with a nullable title and info, written and read as two strings.
             */
            data class Other(
                var title: String?,
                var info: String?
            ) : Parcelable {

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(title)
                    parcel.writeString(info)
                }

                override fun describeContents(): Int = 0

                class Creator : Parcelable.Creator<Other> {
                    override fun createFromParcel(parcel: Parcel): Other {
                        return Other(
                            title = parcel.readString(),
                            info = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Other?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Other> = Creator()
                }
            }

            /**
             * Mirrors Available.writeToParcel by reading each count before its items and
             * pre-sizing the list with it. A count of 0 yields an empty list, never null, matching
             * the non-null list fields.
             */
            class Creator : Parcelable.Creator<Available> {
                override fun createFromParcel(parcel: Parcel): Available {
                    val deliveryCount = parcel.readInt()
                    val deliveryList = ArrayList<DeliveryAvailable>(deliveryCount)
                    for (i in 0 until deliveryCount) {
                        deliveryList.add(DeliveryAvailable.CREATOR.createFromParcel(parcel))
                    }

                    val pickupCount = parcel.readInt()
                    val pickupList = ArrayList<Pickup>(pickupCount)
                    for (i in 0 until pickupCount) {
                        pickupList.add(Pickup.CREATOR.createFromParcel(parcel))
                    }

                    return Available(
                        delivery = deliveryList,
                        pickup = pickupList,
                        other = when (parcel.readInt()) {
                            // A 0 flag means the writer stopped here without an Other block.
                            0 -> null
                            else -> Other.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<Available?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Available> = Creator()
            }
        }

        @Parcelize
        data class Current(
            var id: String,
            var name: String?,
            var description: String? = "",
            var date: String? = "",
            var price: Int,
            val priceFrom: Int?,
            var type: String,
            var warningText: String?,
            var coordinates: AddressNewUi.Coordinates?,
            var ax: String?,
            val selectedDeliverySlot: Slot?
        ) : Parcelable

        /**
         * A delivery time slot. It shares the simple name Slot with Service.Slot, and code nested
         * in Delivery refers to this one.
         */
        @Parcelize
        data class Slot(
            val deliverySlotId: String,
            val date: String,
            val time: String
        ) : Parcelable
    }

    /**
     * Payment section, hand-parceled as the current id string, the method count, each
     * AvailablePayment, and finally the receipt-type string.
     */
    data class Payment(
            var currentId: String?,
            var available: List<AvailablePayment>,
            var preferredReceiptType: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentId)
            // The count must come before the items so the Creator knows how many AvailablePayment
            // blocks to read before the trailing receipt-type string.
            parcel.writeInt(available.size)
            available.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(preferredReceiptType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * One offered payment method. id, name and description are non-null Strings, and the
         * Creator asserts that with !! when it reads them.
         */
        data class AvailablePayment(
                var id: String,
                var name: String,
                var description: String,
                var props: List<Props>?,
                val legalProfileCard: LegalProfileCardUi?,
                var type: String?,
                var warningText: String?,
                var giftcard: Boolean,
                val isSelected: Boolean
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(description)
                // Nullable values are preceded by a presence flag
                if (props == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The props count follows the 1 flag, and each item uses the Props writer.
                    // props is a var property, so it cannot be smart-cast and needs !! here.
                    parcel.writeInt(props!!.size)
                    props!!.forEach { it.writeToParcel(parcel, flags) }
                }
                // legalProfileCard is a val, so it smart-casts after the null check. Its block is
                // read back with the creator from parcelableCreator.
                if (legalProfileCard == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    legalProfileCard.writeToParcel(parcel, flags)
                }
                parcel.writeString(type)
                parcel.writeString(warningText)
                // Booleans travel as ints, 1 for true and 0 for false; the reader treats any
                // nonzero value as true.
                parcel.writeInt(if (giftcard) 1 else 0)
                parcel.writeInt(if (isSelected) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that Android
             * expects, holding the companion itself.
             */
            companion object CREATOR : Parcelable.Creator<AvailablePayment> {
                /**
                 * Constructor arguments are evaluated left to right, so the reads happen in
                 * exactly the writer's order. A null props list was written as flag 0 only; a
                 * present one was written as 1, then the count, then the items.
                 */
                override fun createFromParcel(parcel: Parcel): AvailablePayment =
                        AvailablePayment(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null
                                else parcel.readInt().let { size ->
                                    ArrayList<Props>(size).apply {
                                        repeat(size) { add(Props.CREATOR.createFromParcel(parcel)) }
                                    }
                                },
                                if (parcel.readInt() == 0) null
                                else parcelableCreator<LegalProfileCardUi>().createFromParcel(parcel),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0
                        )

                override fun newArray(size: Int): Array<AvailablePayment?> = arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
                // Reads the current id, the method count and that many AvailablePayment blocks,
                // then the receipt type last, mirroring writeToParcel.
                override fun createFromParcel(parcel: Parcel): Payment {
                    val currentId = parcel.readString()
                    val size = parcel.readInt()
                    val available = ArrayList<AvailablePayment>(size)
                    repeat(size) { available.add(AvailablePayment.CREATOR.createFromParcel(parcel)) }
                    return Payment(currentId, available, parcel.readString())
                }

                override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
            }

            /**
             * True when payMethod equals either of the two codes compared here; null and every
             * other value give false. Because && binds tighter than ||, a null input fails the
             * first pair and also fails the second equality.
             */
            fun payMethodIsInstallments(payMethod: String?): Boolean =
                    payMethod != null && payMethod == "credit" || payMethod == "sberCredit"

            /**
             * True only for the single code compared; null short-circuits to false.
             */
            fun payMethodIsCashless(payMethod: String?): Boolean =
                    payMethod != null && payMethod == "jurPerson"
        }
    }

    /**
     * A promo entry in which only id is non-null. The Creator applies !! to the second string
     * read, which relies on the writer putting id second.
     */
    data class PromoItem(val description: String?, val id: String, val name: String?, val shortName: String?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(shortName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PromoItem> {
            override fun createFromParcel(parcel: Parcel): PromoItem {
                return PromoItem(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PromoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A message with an auth flag that defaults to false. The secondary constructor reads the flag
     * int and then the message, in the order writeToParcel uses, and CREATOR simply calls it.
     */
    data class RestrictionsMessage(
        val showAuthRestriction: Boolean = false,
        val message: String
    ) : Parcelable {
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

    /**
     * A form field definition with its current value and upload state. mask defaults to an empty
     * string, length to null, uploadedFile to false and fileName to an empty string.
     */
    data class Props(
        var id: String,
        var name: String,
        var code: String,
        var validate: String?,
        var required: Boolean,
        var type: String,
        var value: String,
        var mask: String? = "",
        var length: Int? = null,
        var uploadedFile: Boolean = false,
        var fileName: String = ""
    ) : Parcelable {
        /**
         * Reads the fields in declaration order. The non-null Strings are asserted with !!, and
         * the nullable validate and mask come back as null when they were written as null.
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
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!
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
            // Writes a flag and then the value: length 10 writes 1 then 10, while null writes only
            // 0. length is a var, so it cannot be smart-cast here, and the elvis supplies a plain
            // Int for writeInt.
            if (length == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(length?:0)
            }
            parcel.writeInt(if (uploadedFile) 1 else 0)
            parcel.writeString(fileName)
        }

        /**
         * CREATOR delegates to the Parcel constructor above, so that constructor is the one place
         * that defines the read order.
         */
        companion object {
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

    @Parcelize
    data class Coupon(
        var canUse: Boolean,
        var name: String?,
        var discount: String?,
        var data: ArrayList<String>?,
        var warningText: String?,
        var couponRestrictionsMessage: String? = null,
        var lastRegRestrictedCouponCached: String? = null,
        val isLoyaltyAvailable: Boolean
    ) : Parcelable

    /**
     * A coupon offered to the user: three non-null strings, written and read in the same order,
     * with !! asserting each one on read.
     */
    data class AvailableCoupon(
        var coupon: String,
        var title: String,
        var description: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(coupon)
            parcel.writeString(title)
            parcel.writeString(description)
        }

        class Creator : Parcelable.Creator<AvailableCoupon> {
            override fun createFromParcel(parcel: Parcel): AvailableCoupon {
                return AvailableCoupon(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AvailableCoupon?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AvailableCoupon> = Creator()
        }
    }

    @Parcelize
    data class BonusCard(
        var canUseBonusesForPay: Boolean,
        var data: Data?,
        var bonusesForBuy: Int?,
        var maxSumForBonusPay: Int?,
        var warningText: String?,
        var singlePolicy: Boolean,
        val isGetNewCard: Boolean?,
        val isGenerateAvailable: Boolean?,
        val isLoyaltyAvailable: Boolean
    ) : Parcelable {

        @Parcelize
        data class Data(
            var cardNumber: String,
            var balanceActive: Long?,
            var bonusesForPay: Long,
            var bonusesForBuy: Double,
            val isNeedNotification: Boolean,
            val loyaltyNumberAttempt: Int?,
            val loyaltyCodeInterval: Int?,
            var withdrawalCount: Double?,
            var withdrawalTime: String?
        ) : Parcelable
    }

    @Parcelize
    data class CostInfo(
        var name: String,
        var cost: Int
    ) : Parcelable

    @Parcelize
    data class Location(
        var id: String,
        var name: String,
        var kladrId: String?
    ) : Parcelable

    @Parcelize
    data class FreeDeliveryModel(
        var message: String,
        var notes: ArrayList<String>
    ) : Parcelable

    @Parcelize
    data class CartRecoverModel(
        val orderId: String,
        val dateFrom: String,
        val version: BigInteger?
    ) : Parcelable

    // Additional services offered together with the delivery, and the slots to book them
    @Parcelize
    data class Service(
        val message: String?,
        val serviceSlotMessage: String,
        val serviceWithDelivery: List<ServiceData>,
        val serviceOtherDay: List<ServiceData>,
        val serviceSlot: List<Slot>
    ) : Parcelable {

        /**
         * Data for one service. product is the only nullable field; the others must always be
         * present.
         */
        @Parcelize
        data class ServiceData(
            val id: String,
            val name: String,
            val remarkInfo: String,
            val remarkWarning: String,
            val allowChooseProduct: Boolean,
            val price: Int,
            val isSelected: Boolean,
            val product: List<Product>?
        ) : Parcelable

        @Parcelize
        data class Product(
            val productId: String,
            val name: String,
            val isSelected: Boolean
        ) : Parcelable

        /**
         * A service booking slot. Inside Service this Slot shadows Delivery.Slot, and it has its
         * own isSelected flag and a relatedSlotId in place of a deliverySlotId.
         */
        @Parcelize
        data class Slot(
            val relatedSlotId: String,
            val date: String,
            val time: String,
            val isSelected: Boolean
        ) : Parcelable
    }

    /**
     * Gift cards applied to the order. totalWriteOff is stored separately from the per-card
     * giftCardWriteOff values, and nothing in this class keeps it equal to their sum.
     */
    @Parcelize
    data class GiftCard(
        val totalWriteOff: Int,
        val giftCardList: List<Card>,
        val canAddGiftCard: Boolean,
        val message: String
    ) : Parcelable {

        @Parcelize
        data class Card(
            val giftCardId: String,
            val giftCardWriteOff: Int
        ) : Parcelable
    }

    /**
     * message defaults to null when only the disabled flag is given.
     */
    @Parcelize
    data class GiftCardMaintenance(
        var disabled: Boolean,
        var message: String? = null
    ) : Parcelable

    /**
     * Both texts default to null, so UpdateNotification() builds an empty notice.
     */
    @Parcelize
    data class UpdateNotification(val title: String? = null, val description: String? = null) : Parcelable

    /**
     * Order totals as Int amounts. loyaltyWriteOff defaults to null, while the other nullable
     * amounts must be passed explicitly.
     */
    @Parcelize
    data class Total(
        val totalAmountFinal: Int,
        val amountBase: Int,
        val totalAmountInclInvDisc: Int,
        val totalAmountInclInv: Int,
        val deliveryAmountInclDisc: Int,
        val relatedAmountInclDisc: Int?,
        val giftCardWriteOff: Int?,
        val discountAmount: Int,
        val loyaltyWriteOff: Int? = null,
        val couponDiscount: Int?,
        val isDeliveryWithLifting: Boolean
    ) : Parcelable
}
