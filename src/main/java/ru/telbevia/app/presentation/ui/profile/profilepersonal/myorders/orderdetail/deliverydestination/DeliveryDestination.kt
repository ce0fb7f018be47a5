/*
 * Holds one delivery row: title, optional subtitle, red flag and order key.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination

data class DeliveryDestination(
    val title: String?,
    var subtitle: CharSequence?,
    var subtitleRed: Boolean,
    val orderUID: String
)
