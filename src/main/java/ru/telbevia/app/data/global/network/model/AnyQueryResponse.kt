/*
 * Models a JSON response decoded with kotlinx.serialization: a query string, an optional redirect,
 * and lists of tap, st, product, category and recommendation entries. Nearly every property is
 * nullable with a null default, so absent keys decode to null instead of failing. Product entries
 * are typed through the QueryProduct interface, which has two concrete shapes.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.AutocompleteProductsSerializer

@Serializable
data class AnyQueryResponse(
    val query: String? = null,
    val redirect: String? = null,
    val sts: List<StsNetModel>? = null,
    val taps: List<TapNetModel>? = null,
    val products: List<QueryProduct>? = null,
    val categories: List<QueryCategoryNetModel>? = null,
    val recommendations: List<QueryRecommendationProductNetModel>? = null,
) {
    /**
     * The redirectUrl key is read under its property name, unlike the snake_case keys elsewhere.
     */
    @Serializable
    data class TapNetModel(
        val tap: String? = null,
        val relatedSearch: String? = null,
        val redirectUrl: String? = null,
    )

    @Serializable
    data class StsNetModel(
        val st: String? = null,
        val amount: Int? = null,
        val redirectUrl: String? = null,
    )

    /**
     * Direct has no default, so decoding fails for any category object without this key, including
     * categories nested inside products.
     */
    @Serializable
    data class QueryCategoryNetModel(
        val id: String? = null,
        val name: String? = null,
        val direct: Boolean,
        @SerialName("link_url") val linkUrl: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
    )

    /**
     * Elements of products are decoded through this custom serializer, so the concrete class of
     * each entry depends on it.
     */
    @Serializable(with = AutocompleteProductsSerializer::class)
    interface QueryProduct

    /**
     * Prices here are strings and availability is plain available, whereas the other product shape
     * carries integer prices in a nested object.
     */
    @Serializable
    data class QueryProductNetModel(
        val id: Int? = null,
        val articul: Int? = null,
        val available: Boolean? = null,
        val name: String? = null,
        val brand: String? = null,
        val price: String? = null,
        val oldPrice: String? = null,
        val score: Float? = null,
        val categories: List<QueryCategoryNetModel>? = null,
        @SerialName("link_url") val linkUrl: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
        @SerialName("in_stock") val inStock: Int? = null
    ) : QueryProduct

    /**
     * The JSON key available fills isAvailable, and detail_page_url fills linkUrl.
     */
    @Serializable
    data class QuerProductWithPriceObjectNetModel(
        val id: Int? = null,
        val articul: Int? = null,
        val name: String? = null,
        val nameHtml: String? = null,
        val prices: Prices? = null,
        val discount: Int? = null,
        @SerialName("detail_page_url") val linkUrl: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
        @SerialName("image_small") val imageSmall: String? = null,
        @SerialName("available") val isAvailable: Boolean? = null,
        val isSet: Boolean? = null,
    ) : QueryProduct {
        /**
         * Both prices are optional integers, so a missing old price comes through as null.
         */
        @Serializable
        data class Prices(
            @SerialName("new") val new: Int? = null,
            val old: Int? = null,
        )
    }

    /**
     * Same fields as the price-object product, but isAvailable is read under its own name and this
     * class is not a QueryProduct.
     */
    @Serializable
    data class QueryRecommendationProductNetModel(
        val id: Int? = null,
        val articul: Int? = null,
        val name: String? = null,
        val nameHtml: String? = null,
        val prices: Prices? = null,
        val discount: Int? = null,
        @SerialName("detail_page_url") val linkUrl: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
        @SerialName("image_small") val imageSmall: String? = null,
        val isAvailable: Boolean? = null,
        val isSet: Boolean? = null,
    ) {
        @Serializable
        data class Prices(
            @SerialName("new") val new: Int? = null,
            val old: Int? = null,
        )
    }
}
