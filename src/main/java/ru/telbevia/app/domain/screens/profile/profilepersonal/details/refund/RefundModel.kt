/*
 * Describes refunds as plain data: an overall return amount and an optional title date over
 * refunds that each group returned products and services.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund

data class RefundModel(
    val titleDate: String?,
    val returnAmount: Float,
    val refunds: List<Refund>,
) {
    /**
     * Each refund carries its own return amount and a status shown as a title and a colour hex
     * string.
     */
    data class Refund(
        val products: List<Product>,
        val services: List<Service>,
        val statusTitle: String,
        val statusColorHex: String,
        val returnAmount: Float,
    )

    data class Product(
        val id: String,
        val amount: Float,
        val quantity: Int,
        val description: String,
        val imageURL: String?,
        val size: String,
    )

    data class Service(
        val id: String,
        val amount: Float,
        val quantity: Int,
        val description: String,
    )
}
