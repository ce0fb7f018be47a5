/*
 * Order detail reply decoded by kotlinx.serialization into one class with all-private fields, so
 * callers cannot read them; only address may be null.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailResponse(
    private val userData: UserData,
    private val orderHeader: OrderHeader,
    private val address: List<Address>?,
    private val payment: Payment,
    private val delivery: Delivery,
    private val orderMilestone: OrderMilestone,
    private val store: Store,
    private val line: List<Product>,
    private val error: ErrorResponse,
) {

    @Serializable
    class Product(
        private val itemId: String,
        private val itemName: String
    )

}
