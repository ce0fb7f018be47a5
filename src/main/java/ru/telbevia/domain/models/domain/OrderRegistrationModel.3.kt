package ru.telbevia.domain.models.domain

import java.math.BigInteger
import ru.telbevia.domain.models.data.TagNetModel

class OrderRegistrationModel(
    private var cart:List<Cart>?,
) {

    data class Cart(
        var id: String,
        var articul: String,
        var productId: String,
        var name: String,
        var prices: Prices,
        var isBestPrice: Boolean,
        var size: String?,
        var status: Status,
        var tags: List<TagNetModel?>?,
        var imageUrl: String?,
        var quantity: Int,
        var inStock: Int?,
        var isFavorite: Boolean,
        var categoryId: String,
        var categoryTitle: String,
        var categoryType: String?,
        var type: String?,
        var delay: Boolean,
        var isChangeQuantity: Boolean,
    ) {
        /**
         * priceInclDiscount defaults to new as a Double, read once at construction: new = 1990
         * gives 1990.0, and changing new afterwards leaves it unchanged.
         */
        data class Prices(
            var new: Int,
            var old: Int,
            var priceInclDiscount: Double = new.toDouble()
        )

        data class Status(
            var isAvailable: Boolean,
            var text: String
        )
    }

    /**
     * version may be null, so a recover model can be built without one.
     */
    data class CartRecoverModel(val orderId: String, val dateFrom: String, val version: BigInteger?)
}
