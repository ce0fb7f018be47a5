/*
 * Maps a JSON object holding an "items" array into a list of order summaries, each with its id,
 * number, phone, timestamp, sum, status and a nested delivery record. Jackson builds every level
 * through the annotated constructor parameters, and the getter annotations name the same keys when
 * the objects are written back to JSON.
 */
package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The wire key "items" binds to orderModels, so Kotlin code and JSON use different names for the
 * list.
 */
data class MyOrdersNetModel(@param:JsonProperty("items") @get:JsonProperty("items") val orderModels: List<OrderSmallNetModel>) {
    /**
     * The "datetime" key is read into date as a Long.
     */
    data class OrderSmallNetModel(@param:JsonProperty("id") @get:JsonProperty("id") val id: String,
                                     @param:JsonProperty("number") @get:JsonProperty("number") val number: String,
                                     @param:JsonProperty("phone") @get:JsonProperty("phone") val phone: String,
                                     @param:JsonProperty("datetime") @get:JsonProperty("datetime") val date: Long,
                                     @param:JsonProperty("sum") @get:JsonProperty("sum") val sum: Int,
                                     @param:JsonProperty("status") @get:JsonProperty("status") val status: OrderStatusNet,
                                     @param:JsonProperty("delivery") @get:JsonProperty("delivery") val delivery: DeliveryInfo
    ) {
        /**
         * Only name is non-nullable here, while type and icon may hold null.
         */
        data class DeliveryInfo(@param:JsonProperty("name") @get:JsonProperty("name") val name: String,
                                @param:JsonProperty("type") @get:JsonProperty("type") val type: String?,
                                @param:JsonProperty("icon") @get:JsonProperty("icon") val icon: String?)
    }
}
