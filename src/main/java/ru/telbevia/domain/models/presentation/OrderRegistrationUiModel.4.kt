package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.data.TagNetModel

/**
 * copy() is shallow, so copies share the same promocodes list and mutating it affects every copy.
 */
@Parcelize
data class OrderRegistrationUiModel(
    var region: String,
    var kladr: String,
    var deliveryAddressId: String,
    var shopId: String,
    var contacts: Contacts?,
    var cart: List<Cart>?,
    var delivery: Delivery?,
    var isEmptyCart: Boolean,
    var prices: Prices?,
    var promocodes: MutableList<Promocode>?,
    var userId: String?
) : Parcelable {

    /**
     * Inside Cart, the name Prices resolves to the nested Cart.Prices below.
     */
    @Parcelize
    data class Cart(
        var id: String,
        var articul: String,
        var productId: String,
        var name: String,
        var prices: Prices,
        var isBestPrice: Boolean,
        var size: String?,
        var status: Status,
        var tags: List<TagNetModel>?,
        var imageUrl: String?,
        var quantity: Int,
        var inStock: Int?,
        var isFavorite: Boolean,
        var categoryId: String,
        var categoryTitle: String,
        var categoryType: String?,
        var type: String?,
        var delay: Boolean,
        var isChangeQuantity: Boolean
    ) : Parcelable {

        /**
         * When priceInclDiscount is not passed, it takes new as a Double, so new = 1990 gives
         * 1990.0; the default is computed once at construction and does not follow later changes
         * to new.
         */
        @Parcelize
        data class Prices(
            var new: Int,
            var old: Int,
            var priceInclDiscount: Double = new.toDouble()
        ) : Parcelable {}

        @Parcelize
        data class Status(
            var isAvailable: Boolean,
            var text: String
        ) : Parcelable {
        }
    }

}
