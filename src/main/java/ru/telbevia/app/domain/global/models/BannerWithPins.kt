/*
 * Models a titled banner whose items are images carrying positioned pins, each linked to a product
 * with prices, a basket model, a tag and favourite and loading flags. The companion extension
 * rebuilds the tree with fresh per-product state: basket quantity, favourite and loading flags
 * come from caller lists keyed by articul or id. It also marks a pin for opening when an opened
 * entry for the same item id sits at its exact coordinates. Images, pins and listPins are passed
 * through rather than rebuilt.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.Tag

data class BannerWithPins(
    var title: String,
    var items: List<Item>?
) {
    /**
     * listPins is a set kept apart from pinProducts, and the copy below passes it on unchanged.
     */
    data class Item(
        var id: String,
        var image: Image,
        var pinProducts: List<PinProduct>?,
        var itemWidth: Int,
        var itemHeight: Int,
        val listPins: Set<PinProduct.Pin>
    ) {
        data class Image(
            var image: String,
            var size: Size?
        ) {
            data class Size(
                var width: String?,
                var height: String?
            )
        }

        /**
         * needOpenCart defaults to false, but the copy recomputes it for every pin product.
         */
        data class PinProduct(
            var pin: Pin,
            var product: Product,
            var needOpenCart: Boolean = false
        ) {
            /**
             * The copy compares positionX and positionY with exact float equality to find the
             * opened pin.
             */
            data class Pin(
                var positionX: Float,
                var positionY: Float,
                var isHidden: Boolean,
                var isOpen: Boolean
            )

            data class Product(
                val id: String,
                var idInList: Int = 0,
                val articul: String,
                val name: String,
                val image: String,
                val images: List<String>?,
                val price: Price,
                val isAvailable: Boolean,
                val productWidth: Float,
                val productHeight: Float,
                val horizontalBias: Int,
                val verticalBias: Float,
                val modelForBasket: ProductSmall,
                val tag: Tag?,
                var isFavorite: Boolean,
                var isLoading: Boolean = false,
            ) {
                data class Price(
                    val new: Int,
                    val old: Int
                )
            }
        }
    }

    companion object {
        /**
         * A null items list stays null, and null pinProducts stay null. Quantity is looked up by
         * articul only and falls back to 0: with quantityMap {"A1": 3}, articul "A1" gets 3 and
         * "B2" gets 0.
         */
        fun BannerWithPins.deepCopyWithLocalChanges(
            isFavoriteList: List<String>,
            isLoadingList: List<String>,
            quantityMap: Map<String, Int>,
            openedPinProducts: List<Triple<Long, String, Item.PinProduct>>?
        ): BannerWithPins {
            return BannerWithPins(
                title = this.title,
                items = this.items?.map { item ->
                    val firstOrNull = openedPinProducts?.firstOrNull { it.second == item.id }
                    // Only the first opened triple whose second value equals this item's id is
                    // used, and its Long is ignored.
                    Item(
                        id = item.id,
                        image = item.image,
                        pinProducts = item.pinProducts?.map { pinProduct ->
                            // The pin stays open if the item's opened pin sits at the same position
                            val hasMatchingIndex = openedPinProducts?.firstOrNull {
                                // The result depends on firstOrNull, not on the iterated element,
                                // so any non-empty opened list gives the same answer. For example,
                                // an opened entry for item "i1" at (0.3, 0.5) opens only the pin
                                // at exactly (0.3, 0.5) in "i1".
                                firstOrNull != null && firstOrNull.second == item.id && firstOrNull.third.pin.positionX == pinProduct.pin.positionX
                                        && firstOrNull.third.pin.positionY == pinProduct.pin.positionY
                            } != null

                            // copy keeps every other product field, including idInList and tag.
                            val newPinProduct = pinProduct.product.copy(
                                modelForBasket = pinProduct.product.modelForBasket.copy(
                                    quantity = quantityMap.getOrDefault(
                                        pinProduct.product.articul, 0
                                    )
                                ),
                                isFavorite = isFavoriteList.contains(pinProduct.product.articul) || isFavoriteList.contains(
                                    pinProduct.product.id
                                ),
                                isLoading = isLoadingList.contains(pinProduct.product.articul) || isLoadingList.contains(
                                    pinProduct.product.id
                                )
                            )
                            Item.PinProduct(
                                pin = pinProduct.pin,
                                product = newPinProduct,
                                needOpenCart = hasMatchingIndex
                            )
                        },
                        listPins = item.listPins,
                        itemWidth = item.itemWidth,
                        itemHeight = item.itemHeight
                    )
                }
            )
        }
    }
}
