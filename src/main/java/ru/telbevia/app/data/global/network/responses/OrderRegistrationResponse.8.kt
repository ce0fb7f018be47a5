/*
 * Models the order-registration reply parsed from JSON (carts, delivery, payment, promo items,
 * coupon, bonus card, cost lines, services and validation flags) and declares it Parcelable.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing parsing; delivery, payment and
 * giftCardMaintenance have non-null Kotlin types, so they can never hold null, while the nullable
 * lists and objects may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(
        val carts: List<Cart>?
        , var delivery: Delivery
        , var payment: Payment
        , val promoItems: List<PromoItem>?
        , var props: List<Props>?
        , var coupon: Coupon?
        , val bonusCard: BonusCard?
        , val costsInfo: List<CostInfo>?
        , val totalCostCarts: Int
        , val isValidPhone: Boolean
        , val isExistBonusCard: Boolean
        , val isExistBonus: Boolean
        , val isListDoorKnomsComplete: Boolean
        , var location: Location?
        , val free_delivery: FreeDeliveryModel?
        , val cart_recover : CartRecoverModel?
        , val services: List<Service>?
        , val giftCardMaintenance: GiftCardMaintenance
) : Parcelable {

}
