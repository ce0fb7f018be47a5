/*
 * Gathers customer, payment, basket, delivery and shop values into one Parcelable data class, so
 * the whole set can travel in an Intent or Bundle and be compared or copied as a unit.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the primary constructor, so every
 * parameter type must be one it can write. Most properties are var, so changing one after
 * construction also changes equals and hashCode. The three defaulted parameters sit between
 * required ones, so a caller that omits isFormReadOnly, paymentGuide or isBadRegionFromCreateOrder
 * must pass every later argument by name.
 */
@Parcelize
data class OrderRegistrationUiModel(
	var name: String,
	var lastName: String,
	var familyName: String,
	var paySystem: Int,
	var paySystemAdditional: Int?,
	var deliveryAddress: String?,
	var email: String?,
	var phone: String?,
	var subscriptionOrderInfo: BasketModel.SubscriptionInfo?,
	var isRetriesDenied: Boolean,
	var orderData: BasketModel.OrderData?,
	var isFormReadOnly: Boolean = false,
	var paymentGuide: PaymentGuide = PaymentGuide(),
	var isBadRegionFromCreateOrder: Boolean = false,
	var selectedAddress: SelectedAddress?,
	var bonusCard: BonusCard?,
	var isItemAddedToBasketTooCheap: Boolean,
	var isItemAddedToBasketMoreThanInSubscription: Boolean,
	var isLegalDelivery: Boolean,
	var basketType: BasketType?,
	var itemsInBasketTypes: String,
	var isIgnoreMinimumOrderCost: Boolean,
	var minimumOrderCost: String?,
	var orderCount: Int,
	var moderated: String?,
	var showNewClientForm: Boolean,
	var showSetDeliveryDate: Boolean,
	var isDeliveryAvailable: Boolean,
	var isSetDeliveryButtonVisible: Boolean,
	var templateId: Int,
	var isDisableCafe: Boolean,
	var isCpApp: Boolean,
	var isMarketing: Boolean,
	var isGamedev: Boolean,
	val isFrankCloudGuide: Boolean,
	var supplier: String?,
	var shopName: String?,
	var shopPhone: String?,
	var shopAddressInfo: String?,
	var storeTypeName: String,
	var debtSum: Int?,
	var isFromCoffeeCabinet: Boolean,
	var fromIntent: String,
	val isBasketHasExcise: Boolean,
	val isBasketCanBeSplit: Boolean,
	val isRetriesAvailable: Boolean,
	val deliveryCellComment: String?,
	val isTpBasket: Boolean
) : Parcelable {

}
