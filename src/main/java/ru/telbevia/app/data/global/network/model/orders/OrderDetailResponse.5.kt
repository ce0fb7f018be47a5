package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key, including the nullable address, must be present in the
 * JSON or decoding throws; address may only be null.
 */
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
    data class Address(
        @SerialName(value = "AddressLine")
        val addressLine: String,
        @SerialName(value = "Latitude")
        val latitude: String? = null,
        @SerialName(value = "Longitude")
        val longitude: String? = null,
    )

    @Serializable
    class Product(
        private val itemId: String,
        private val itemName: String
    )

    /**
     * Both fields default to null, so an empty object decodes.
     */
    @Serializable
    data class OrderMilestone(
        @SerialName(value = "Milestones")
        val milestones: List<Milestone>? = null,
        @SerialName(value = "InnerHtml")
        val innerHtml: String? = null,
    )

    /**
     * All three keys are required; a non-integer sort number fails decoding.
     */
    @Serializable
    data class Milestone(
        @SerialName(value = "OrderMilestoneType")
        val type: String,
        @SerialName(value = "OrderMilestoneDescription")
        val description: String,
        @SerialName(value = "OrderMilestoneSortNum")
        val number: Int,
    )
}
