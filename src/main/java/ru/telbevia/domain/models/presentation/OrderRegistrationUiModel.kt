package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the constructor properties, so every
 * property type must itself be parcelable.
 */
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
     * Zero declares that the parceled contents hold no file descriptors.
     */
    override fun describeContents() : Int {
        return 0
    }
}
