package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property, including the private total, so each listed
 * type must be parcelable. The var fields count in equals and hashCode, so changing them breaks
 * hashed lookups.
 */
@Parcelize
data class OrderRegistrationUiModel(
    val cart: ArrayList<Cart>? = null,
    var delivery: Delivery,
    var payment: Payment,
    val promoItems: ArrayList<PromoItem>? = null,
    val props: ArrayList<Props>? = null,
    var coupon: Coupon? = null,
    val availableCoupons: ArrayList<AvailableCoupon> = arrayListOf(),
    val bonusCard: BonusCard? = null,
    val costInfo: ArrayList<CostInfo>? = null,
    val confirmedInfo: Int = 0,
    val isVisibleCartPromo: Boolean = false,
    val isVisibleCoupon: Boolean = false,
    val isActiveQrPay: Boolean = false,
    val isCartRecovered: Boolean = false,
    var location: Location? = null,
    val freeDeliveryModel: FreeDeliveryModel? = null,
    val cartRecoverModel: CartRecoverModel? = null,
    val service: Service? = null,
    val giftCard: GiftCard,
    val giftCardMaintenance: GiftCardMaintenance,
    val cartUpdateNotification: UpdateNotification? = null,
    val toReserveAm: Int? = null,
    val customerComment: String? = null,
    val userType: UserType,
    private val total: Total? = null,
    val sessionId: String? = null
) : Parcelable {

    /**
     * Both texts may be null at once.
     */
    @Parcelize
    data class UpdateNotification(val title: String? = null, val description: String? = null) : Parcelable

    /**
     * Amounts are whole Int units. Nullable ones keep "absent" apart from zero, so give them an
     * explicit default when reading.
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
