/*
 * Describes a list of unpaid orders. Each order carries its identifiers, date and expiry strings,
 * an expiration interval, totals, currency, purchased items and an optional activity. The list
 * itself is nullable, so null is distinct from an empty list.
 */
package ru.telbevia.domain.models.domain

data class UnpaidOrdersModel(
    val orders: List<Order>?
) {
    data class Order(
        val orderUID: String,
        val orderID: String,
        val date: String,
        val expireDT: String,
        val orderExpirationInterval: Int,
        val totalSum: Double,
        val currency: String,
        val totalQuantity: Int,
        val items: List<Item>,
        val activity: Activity? = null
    ) {
        /**
         * The order's activity field defaults to null, so an order can be built without one.
         */
        data class Activity(
            val isActivityStartAllowed: Boolean,
            val title: String,
            val deeplinkUri: String

        )

        data class Item(
            val article: String,
            val quantity: Int,
            val name: String,
            val image: String,
        )
    }
}
