package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra fields from the server are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(

	@JsonProperty("cart") @get:JsonProperty("cart") var cart: List<Cart>?,
	@JsonProperty("delivery") @get:JsonProperty("delivery") var delivery: Delivery,
	@JsonProperty("payment") @get:JsonProperty("payment") var payment: Payment,
	@JsonProperty("promo") @get:JsonProperty("promo") var promo: List<PromoItem>?,
	@JsonProperty("props") @get:JsonProperty("props") var props: List<Props>?,
	@JsonProperty("coupon") @get:JsonProperty("coupon") var coupon: Coupon?,
	@JsonProperty("bonusCard") @get:JsonProperty("bonusCard") var bonusCard: BonusCard?,
	@JsonProperty("costInfo") @get:JsonProperty("costInfo") var costInfo: List<CostInfo>?,
	@JsonProperty("totalCost") @get:JsonProperty("totalCost") var totalCost: Int = 0,
	@JsonProperty("quotas_available") @get:JsonProperty("quotas_available") var quotasAvailable: Boolean,
	@JsonProperty("quotasRequired") @get:JsonProperty("quotasRequired") var quotasRequired: Boolean,
	@JsonProperty("quotaActivity") @get:JsonProperty("quotaActivity") var quotaActivity: Boolean,
	@JsonProperty("canSetQuotas") @get:JsonProperty("canSetQuotas") var canSetQuotas: Boolean,
	@JsonProperty("location") @get:JsonProperty("location") var location: Location?,
	@JsonProperty("freeDeliveryNotification") @get:JsonProperty("freeDeliveryNotification") var freeDeliveryNotification: FreeDeliveryModel?,
	@JsonProperty("cartRecover") @get:JsonProperty("cartRecover") var cartRecover: CartRecoverModel?,
	@JsonProperty("services") @get:JsonProperty("services") var services: List<Service>?,
	@JsonProperty("giftCardMaintenance") @get:JsonProperty("giftCardMaintenance") var giftCardMaintenance: GiftCardMaintenance

) : Parcelable {

	override fun describeContents() = 0

	// Nullable values are prefixed with a presence flag (1 = present, 0 = null); lists also carry their size.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The elvis branch runs only when the list is null, because the run block yields Unit. A
		// two-item cart writes 1, 2, then both items; a null cart writes a single 0.
		cart?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		// Parcel data is read back sequentially, so the Creator must read every field in exactly
		// this order; adding, removing or reordering a write here shifts every later read.
		delivery.writeToParcel(dest, flags)
		payment.writeToParcel(dest, flags)
		promo?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		props?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		coupon?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		bonusCard?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		costInfo?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		dest.writeInt(totalCost)
		// Booleans are stored as ints, 1 for true and 0 for false.
		dest.writeInt(if (quotasAvailable) 1 else 0)
		dest.writeInt(if (quotasRequired) 1 else 0)
		dest.writeInt(if (quotaActivity) 1 else 0)
		dest.writeInt(if (canSetQuotas) 1 else 0)
		location?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		freeDeliveryNotification?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		cartRecover?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		services?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		giftCardMaintenance.writeToParcel(dest, flags)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = Creator()

	}

}
