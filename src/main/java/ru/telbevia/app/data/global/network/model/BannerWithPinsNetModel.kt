/*
 * Describes the JSON shape of a banner block for kotlinx.serialization: an optional title and item
 * list, where each item holds an image, its size, and pins that link a point on the image to a
 * product. Decoding fills the nested classes from the outside in. @SerialName maps JSON keys to
 * properties with other names. Properties without defaults must appear in the JSON, while nullable
 * defaulted ones may be absent and decode as null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.domain.models.data.TagNetModel

/**
 * Both fields default to null, so an empty object decodes, and a missing items key yields null
 * rather than an empty list.
 */
@Serializable
data class BannerWithPinsNetModel(
    val title: String? = null,
    val items: List<Item>? = null
) {
    /**
     * id, image and pinProducts have no defaults, so an item lacking any of them fails to decode;
     * the property pin holds the whole pinProducts list.
     */
    @Serializable
    data class Item(
        val id: String,
        @SerialName("image")
        val image: Image,
        @SerialName("pinProducts")
        val pin: List<PinProduct>
    ) {
        /**
         * The src key is read into the property named image.
         */
        @Serializable
        data class Image(
            @SerialName("src")
            val image: String,
            @SerialName("size")
            val size: Size
        ) {
            /**
             * Width and height are typed as strings, so they need converting before any
             * arithmetic.
             */
            @Serializable
            data class Size(
                @SerialName("width")
                val width: String,
                @SerialName("height")
                val height: String
            )
        }

        /**
         * Both the pin and its product are required.
         */
        @Serializable
        data class PinProduct(
            @SerialName("pin")
            val pin: Pin,
            @SerialName("product")
            val product: Product
        ) {
            /**
             * The coordinates come from the xPercentage and yPercentage keys, and all four flags
             * and positions are required.
             */
            @Serializable
            data class Pin(
                @SerialName("xPercentage")
                val positionX: Float,
                @SerialName("yPercentage")
                val positionY: Float,
                @SerialName("isHidden")
                val isHidden: Boolean,
                @SerialName("isOpen")
                val isOpen: Boolean
            )

            /**
             * Only id, articul, name, numberOfReviews, rating and categoryId are required. The
             * review count is a string while rating is a float, tags come from the singular key
             * tag, and category_path is the one snake_case key.
             */
            @Serializable
            data class Product(
                @SerialName("id")
                val id: String,
                @SerialName("articul")
                val articul: String,
                @SerialName("name")
                val name: String,
                @SerialName("image")
                val image: String? = null,
                @SerialName("prices")
                val price: Price? = null,
                @SerialName("images")
                val images: List<String>? = null,
                @SerialName("isAvailable")
                val isAvailable: Boolean? = null,
                @SerialName("numberOfReviews")
                val countReviews: String,
                @SerialName("rating")
                val rating: Float,
                @SerialName("tag")
                val tags: List<TagNetModel>? = null,
                @SerialName("categoryId")
                val categoryId: String,
                @SerialName("category_path")
                val categoryPath: String? = null,
                @SerialName("categoryType")
                val categoryType: String? = null,
                @SerialName("isFavorite")
                val isFavorite: Boolean? = null,
                @SerialName("amount")
                val amount: Int? = null
            ) {
                // When a prices object is present, both new and old must be integers, though the
                // whole object may be absent through the nullable price.
                @Serializable
                data class Price(
                    @SerialName("new")
                    val new: Int,
                    @SerialName("old")
                    val old: Int
                )
            }
        }
    }
}
