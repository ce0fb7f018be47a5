/*
 * Describes a JSON landing response for kotlinx.serialization: an optional status code and message
 * around a content wrapper, whose data holds a link, a menu list, a name, a title and text, with a
 * nested product shape beside them.
 */
package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the payload decodes to null instead of
 * failing.
 */
@Serializable
class LandingResponse(
    private val code: Int? = null,
    private val content: Content? = null,
    private val message: String? = null
) {
    @Serializable
    class Content(
        private val data: Data? = null
    ) {
        @Serializable
        class Data(
            private val link: String? = null,
            private val menu: List<Menu>? = null,
            private val name: String? = null,
            private val title: String? = null,
            private val text: String? = null
        ) {

            /**
             * Unlike the classes around it, Product is a data class with public properties, so it
             * gets value equality and copy.
             */
            @Serializable
            data class Product(
                val bonusesForBuy: Int? = null,
                val categoryId: Int? = null,
                val categoryTitle: String? = null,
                val categoryType: String? = null,
                val id: String? = null,
                val articul: String? = null,
                val image: String? = null,
                val isBestPrice: Boolean? = null,
                val isFavorite: Boolean? = null,
                val isInStock: Boolean? = null,
                val name: String? = null,
                val numberOfReviews: Int? = null,
                val prices: Prices? = null,
                val rating: Float? = null,
                val statusText: String? = null,
                val isAvailable: Boolean? = null,
                val productTags: List<ProductTag>? = null
            )
        }
    }
}
