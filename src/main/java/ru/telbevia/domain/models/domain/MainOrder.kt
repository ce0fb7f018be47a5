/*
 * Carries one order's list-row data; only the title and image URL are required.
 */
package ru.telbevia.domain.models.domain

data class MainOrder(
    val orderId: String?,
    val orderUID: String?,
    val itemCount: Int?,
    val statusColor: String?,
    val subtitle: String?,
    val title: String,
    val imageUrl: String
)
