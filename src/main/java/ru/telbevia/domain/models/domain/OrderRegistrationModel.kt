package ru.telbevia.domain.models.domain

/**
 * Only totalCost has a default (0), so every other field must be passed. Changing a var field
 * after construction also changes this model's equals and hashCode results.
 */
data class OrderRegistrationModel(
    var cart: List<Cart>?,
    var delivery: Delivery,
    var payment: Payment,
    var promo: List<PromoItem>?,
    var props: List<Props>?,
    var coupon: Coupon?,
    var availableCoupons: List<AvailableCoupon>,
    var bonusCard: BonusCard?,
    var costInfo: List<CostInfo>?,
    var totalCost: Int = 0,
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
    val userType: String?,
    val total: Total?,
    val comment: String
)
