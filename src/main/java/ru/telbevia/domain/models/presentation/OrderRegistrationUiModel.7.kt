/*
 * Holds the state of the order registration screen as a tree of Parcelable data classes, so it can
 * travel through a Bundle or saved instance state. The root carries cart, payment, coupon and
 * discount data. Delivery data nests as Delivery, then Available, then Provider, then Option, then
 * Slot. @Parcelize generates the parcel code for each class from its primary constructor
 * properties, so adding, removing or reordering a property changes that class's parcel layout.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRegistrationUiModel(
    val delivery: Delivery,
    val payments: List<PaymentType>,
    val orderType: OrderType,
    val personalAddress: String,
    val storeAppeniumId: String,
    val cartChecksum: String,
    val cartId: String,
    val loyaltyProgramTheme: String,
    @ColorRes val messageBackgroundColor: Int,
    val currentCashback: Int,
    val cart: Cart,
    val coupons: List<Coupon>,
    @Transient val appliedCoupon: Coupon?,
    @Transient val isEnterCouponFirstTime: Boolean,
    val appliedDiscounts: ArrayList<AppliedDiscount>,
    val cartHasClothesOrShoes: Boolean,
    val isVisualAlcohol: Boolean,
    @StringRes val infoMessage: Int,
    val isProductsShouldBeOrdered: Boolean,
    val freeDelivery: FreeDeliveryModel?,
    val isService: Boolean,
    @StringRes val appliedDiscountText: Int,
    val appliedDiscountString: String,
    val invalidProductId: String?
) : Parcelable {

    /**
     * current is the only var in this file. Data class equals and hashCode include it, so changing
     * it alters the hash of a Delivery already used as a map key or set element.
     */
    @Parcelize
    data class Delivery(
        val available: Available,
        @Deprecated("Use selectedDelivery")
        var current: Current?,
        val message: String?,
        val isMixedOrder: Boolean,
        val deliveryAvailabilityStatus: String?
    ) : Parcelable {

        /**
         * Each delivery channel is its own nullable Provider, and services is a nullable list, so
         * each one needs a null check before its options are read.
         */
        @Parcelize
        data class Available(
            val pickup: Provider?,
            val post: Provider?,
            val ourDelivery: Provider?,
            val otherDelivery: Provider?,
            val services: List<Provider>?
        ) : Parcelable {

            @Parcelize
            data class Provider(
                val options: List<Option>,
                val message: String,
                val additionalInfo: String?
            ) : Parcelable

            /**
             * Only warningText and coordinates have defaults, so every other argument must be
             * passed, even the nullable ones. availablePickupPoints allows both a null list and
             * null entries.
             */
            @Parcelize
            data class Option(
                val id: String,
                val name: String?,
                val description: String,
                val date: String,
                val price: Int,
                val priceFrom: Int?,
                val type: String,
                val warningText: String? = null,
                @Deprecated("Use availablePickupPoints")
                val coordinates: AddressNewUi.Coordinates? = null,
                val additionalInfo: String?,
                val deliverySlots: List<Slot>?,
                val closestDeliverySlot: Slot?,
                val isPickupAvailable: Boolean?,
                val pickupSchedule: String?,
                val availablePickupPoints: List<AddressNewUi.AvailablePickup?>?,
                val freePickupAvailable: Boolean?,
                val freePickupMessage: String?,
                val deliveryRefreshTime: Long?,
                val restOfDay: Int?
            ) : Parcelable

            /**
             * date and time are kept as plain strings, so any parsing is left to the code that
             * reads them.
             */
            @Parcelize
            data class Slot(
                val deliverySlotId: String,
                val date: String,
                val time: String
            ) : Parcelable
        }

    }

}
