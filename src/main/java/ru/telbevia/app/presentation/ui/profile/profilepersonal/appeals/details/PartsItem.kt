/*
 * Row model for the parts list: Title holds an order's status and delivery date, Part holds one
 * part's fields, and every field is nullable.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

sealed class PartsItem {
    data class Title(
        val orderStatus: String?,
        val deliveryDate: String?,
        val orderStatusId: String?,
    ) : PartsItem()

    data class Part(
        val detailDescription: String?,
        val detailId: String?,
        val detailDim: String?,
        val detailQty: Int?,
    ) : PartsItem()
}
