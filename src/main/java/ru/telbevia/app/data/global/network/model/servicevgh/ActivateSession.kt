/*
 * Builds a JSON request body that lists items with their quantities.
 */
package ru.telbevia.app.data.global.network.model.servicevgh

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Serialises as an object holding an "items" array.
 */
data class ActivateSession(
        @JsonProperty("items")
        @get:JsonProperty("items")
        val items: List<Item>
) {
        /**
         * The Kotlin names differ from the keys: articul is written as "itemId" and quantity as
         * "qty".
         */
        data class Item(
                @JsonProperty("itemId")
                @get:JsonProperty("itemId")
                var articul: String,
                @JsonProperty("qty")
                @get:JsonProperty("qty")
                val quantity: Int
        )
}
