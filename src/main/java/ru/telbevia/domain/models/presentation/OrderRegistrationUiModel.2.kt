/*
 * Holds the state of the order registration screen and flattens it into an Android Parcel so it
 * can pass between components. The constructor only copies its arguments into private fields.
 * writeToParcel then writes them in one fixed sequence, and each nested model writes itself
 * through its own writeToParcel. The companion CREATOR is the entry point Android uses to rebuild
 * an instance. A Parcel carries no field names, so any reader must take values back in exactly the
 * order and shape written here.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable

class OrderRegistrationUiModel : Parcelable {

    private var cart: List<Cart>?
    private var delivery: Delivery
    private var payment: Payment
    private var promo: List<PromoItem>?
    private var props: List<Props>?
    private var coupon: Coupon?
    private var availableCoupons: List<AvailableCoupon>
    private var bonusCard: BonusCard?
    private var costInfo: List<CostInfo>?
    private var totalCost: Int
    /**
     * These four flags are written as ints, 1 for true and 0 for false, in declaration order.
     * Swapping two of them silently swaps their meaning for the reader.
     */
    private var quotasAvailable: Boolean
    private var quotasRequired: Boolean
    private var quotaActivity: Boolean
    private var canSetQuotas: Boolean
    private var location: Location?
    private var freeDeliveryNotification: FreeDeliveryModel?
    private var cartRecover: CartRecoverModel?
    private val services: Service?
    private val giftCard: GiftCard
    private var giftCardMaintenance: GiftCardMaintenance
    private var updateNotification: UpdateNotification?
    private val maxDeliveryDays: Int?
    private val deliveryNotification: String?
    private val userType: UserType
    private val total: Total?
    private val comment: String?

    constructor(
        cart: List<Cart>?,
        delivery: Delivery,
        payment: Payment,
        promo: List<PromoItem>?,
        props: List<Props>?,
        coupon: Coupon?,
        availableCoupons: List<AvailableCoupon>,
        bonusCard: BonusCard?,
        costInfo: List<CostInfo>?,
        totalCost: Int = 0,
        quotasAvailable: Boolean,
        quotasRequired: Boolean,
        quotaActivity: Boolean,
        canSetQuotas: Boolean,
        location: Location?,
        freeDeliveryNotification: FreeDeliveryModel?,
        cartRecover: CartRecoverModel?,
        services: Service?,
        giftCard: GiftCard,
        giftCardMaintenance: GiftCardMaintenance,
        updateNotification: UpdateNotification?,
        maxDeliveryDays: Int?,
        deliveryNotification: String?,
        userType: UserType,
        total: Total?,
        comment: String?
    ) {
        this.cart = cart
        this.delivery = delivery
        this.payment = payment
        this.promo = promo
        this.props = props
        this.coupon = coupon
        this.availableCoupons = availableCoupons
        this.bonusCard = bonusCard
        this.costInfo = costInfo
        this.totalCost = totalCost
        this.quotasAvailable = quotasAvailable
        this.quotasRequired = quotasRequired
        this.quotaActivity = quotaActivity
        this.canSetQuotas = canSetQuotas
        this.location = location
        this.freeDeliveryNotification = freeDeliveryNotification
        this.cartRecover = cartRecover
        this.services = services
        this.giftCard = giftCard
        this.giftCardMaintenance = giftCardMaintenance
        this.updateNotification = updateNotification
        this.maxDeliveryDays = maxDeliveryDays
        this.deliveryNotification = deliveryNotification
        this.userType = userType
        this.total = total
        this.comment = comment
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag: 1 if set, 0 if null.
        cart?.let {
            parcel.writeInt(1)
            // A nullable list is written as a flag, then a size, then the items. Two carts write
            // 1, 2 and then both items. An empty list writes 1, 0. Null writes only 0, so the
            // reader can still tell empty from null.
            parcel.writeInt(it.size)
            it.forEach { part ->
                part.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        // delivery and payment are non-null, so they are written directly with no flag in front.
        delivery.writeToParcel(parcel, flags)

        payment.writeToParcel(parcel, flags)

        promo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { part ->
                part.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        props?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { part ->
                part.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        coupon?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // availableCoupons cannot be null, so only the size and the items are written. Unlike
        // cart, promo, props and costInfo, there is no leading flag.
        parcel.writeInt(availableCoupons.size)
        availableCoupons.forEach {
            it.writeToParcel(parcel, flags)
        }

        bonusCard?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        costInfo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { part ->
                part.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        parcel.writeInt(totalCost)

        parcel.writeInt(if (quotasAvailable) 1 else 0)

        parcel.writeInt(if (quotasRequired) 1 else 0)

        parcel.writeInt(if (quotaActivity) 1 else 0)

        parcel.writeInt(if (canSetQuotas) 1 else 0)

        location?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        freeDeliveryNotification?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        cartRecover?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        services?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // giftCard and giftCardMaintenance are non-null and are written without flags, between
        // services and updateNotification.
        giftCard.writeToParcel(parcel, flags)

        giftCardMaintenance.writeToParcel(parcel, flags)

        updateNotification?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // This is a nullable Int rather than a model. A set value of 14 writes 1 then 14, and null
        // writes a single 0.
        maxDeliveryDays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Parcel.writeString accepts null itself, so deliveryNotification and comment need no
        // separate presence flag.
        parcel.writeString(deliveryNotification)

        // The enum is stored by constant name, not by ordinal. Renaming a UserType constant
        // changes what is written, while reordering the constants does not.
        parcel.writeString(userType.name)

        total?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // comment is the last value written. Any new field must be added at the same position both
        // here and in the reader.
        parcel.writeString(comment)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is how the Parcelable mechanism
         * looks up the creator by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationUiModel> = Creator()
    }
}
