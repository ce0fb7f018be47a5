/*
 * Holds the state of an order registration screen as one Parcelable value, so it can be put into
 * an Android Bundle or Intent and restored. The top-level class bundles product details,
 * pagination, promo data, the cart, cost lines, delivery options and three pickup-point slots.
 * Nested Cart and Delivery classes group their own fields. Every nested type is also annotated for
 * parcelize, so the generated writer can serialize the whole tree. A private helper copies a
 * pickup source model into its UI form field by field.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import java.math.BigInteger
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.data.TagNetModel

/**
 * The parcelize plugin generates the Parcelable code from the primary constructor, so any property
 * added here must be of a type it can write. All properties are var, so changing one after the
 * object is stored in a hashed collection changes its equals and hashCode.
 */
@Parcelize
data class OrderRegistrationUiModel(
    var pDetails: List<ProductDetailsUiModel>,
    var pagination: PaginationUiModel,
    var promoBonus: Int,
    var promoItems: List<PromoItem>,
    var cart: Cart,
    var costInfo: List<CostInfo>,
    var discount: String,
    var promo: ArrayList<String>?,
    var coupon: Coupon?,
    var delivery: Delivery,
    var isGift: Boolean,
    var cartRecover: CartRecoverModel?,
    var clientId: String,
    var promotionList: List<String>,
    var userEmail: String?,
    var picksIt: PicksUpModel?,
    var picksNow: PicksUpModel?,
    var lastPickUp: PicksUpModel?
) : Parcelable {

    /**
     * Returns null when the argument is null. Otherwise it copies each field into a PickUpUiModel
     * under the same name, and builds the nested availabilityInfo only when the source has one,
     * leaving it null otherwise.
     */
    private fun createPicksUpType(model: ALSeoPickUp?) = model?.let {
        PickUpUiModel(
            title = it.title,
            amounts = it.amounts,
            daySchedule = it.daySchedule,
            urlPreview = it.urlPreview,
            canAvailable = it.canAvailable,
            status = it.status,
            address = it.address,
            coordinates = it.coordinates,
            store = it.store,
            id = it.id,
            name = it.name,
            cityId = it.cityId,
            workSchedule = it.workSchedule,
            isIntermediatePoint = it.isIntermediatePoint,
            availabilityInfo = it.availabilityInfo?.let { type ->
                AvailabilityInfoUiModel(
                    canAvailable = type.canAvailable,
                    isTransfer = type.isTransfer,
                    isAlternateStore = type.isAlternateStore
                )
            },
            showSignedMessage = it.showSignedMessage,
            hasDigitalMarking = it.hasDigitalMarking,
            clientPhone = it.clientPhone,
            clientName = it.clientName,
        )
    }

    /**
     * The nullable fields (cost, freeCost, totalCount, tagList, costForClub, userLevelClub and the
     * seasonal strings) may be absent. Every other field must be supplied when a Cart is built.
     */
    @Parcelize
    data class Cart(
        var cost: String?,
        var freeCost: String?,
        var totalCount: String?,
        var cookiesUrl: String,
        var prices: Prices,
        var available: Boolean,
        var currency: String,
        var status: Status,
        var tagList: List<TagNetModel>?,
        var userLevelClub: String?,
        var topTextId: Int,
        var costForClub: Int?,
        var seasonalNextShow: Boolean,
        var seasonalNextType: String?,
        var seasonalBgColor: String?,
        var seasonalColor: String?,
        var seasonalText: String?,
        var isH3: Boolean,
        var isIntercom: Boolean
    ) : Parcelable {
        /**
         * All three amounts use CostInfoItem, so each is stored in the same shape of two integers
         * plus a string.
         */
        @Parcelize
        data class Prices(
            var total: CostInfoItem,
            var present: CostInfoItem,
            var delivery: CostInfoItem
        ) : Parcelable

        @Parcelize
        data class Status(
            var available: Available,
            var current: Current
        ) : Parcelable

        @Parcelize
        data class Available(
            var items: Int,
            var hidden: Int,
            var freeHidden: Int,
            var shortage: Int,
            var itemsRub: Int,
            var hiddenRub: Int,
            var freeHiddenRub: Int,
            var percent: Int,
            var saving: Int
        ) : Parcelable

        @Parcelize
        data class Current(
            var colorText: String,
            var bgColor: String,
            var text: String?,
            var showIcon: Boolean,
            var showAttenuation: Boolean
        ) : Parcelable

        /**
         * rub, kop and kopStr are set independently, and nothing here keeps them consistent, so
         * code that builds one must fill all three together.
         */
        @Parcelize
        data class CostInfoItem(
            var rub: Int,
            var kop: Int,
            var kopStr: String
        ) : Parcelable
    }

    /**
     * Unlike the var fields, message, isMixedOrder and deliveryAvailabilityStatus are val, so
     * changing them needs copy(). available is required, but current may be null.
     */
    @Parcelize
    data class Delivery(
        var available: Available,
        var current: Current?,
        val message: String?,
        val isMixedOrder: Boolean,
        val deliveryAvailabilityStatus: String?
    ) : Parcelable {

        /**
         * This is a different type from Cart.Available. Inside Delivery the short name resolves to
         * this class. Here status and statusText are non-null.
         */
        @Parcelize
        data class Available(
            var key: String,
            var text: String,
            var status: String,
            var statusText: String
        ) : Parcelable

        /**
         * Has the same four fields as Delivery.Available, but status and statusText accept null.
         */
        @Parcelize
        data class Current(
            var key: String,
            var text: String,
            var status: String?,
            var statusText: String?
        ) : Parcelable
    }

}
