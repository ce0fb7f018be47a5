/*
 * Holds the order registration screen's state as one Parcelable value: cart, delivery, payment,
 * coupons, bonus and gift cards, costs and flags. Only delivery, payment, giftCard,
 * giftCardMaintenance and userType must be passed; every other property defaults to null, an empty
 * list, zero or false.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so each property type must
 * itself be parcelable. Because delivery, payment, coupon and location are var, reassigning them
 * changes equals and hashCode.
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

}
