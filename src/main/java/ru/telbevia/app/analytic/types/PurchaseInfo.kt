/*
 * Keeps a completed purchase's order id, total price and category list as a JSON array string, all
 * set once at construction.
 */
package ru.telbevia.app.analytic.types

import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.landing.utils.toJsonArrayString

class PurchaseInfo(purchase: ModelTrackCompletePurchase) {
    private val orderId: String? = purchase.orderId
    private val totalPrice: Int? = purchase.totalPrice
    private val categoryNames = purchase.categoryList.toJsonArrayString()
}
