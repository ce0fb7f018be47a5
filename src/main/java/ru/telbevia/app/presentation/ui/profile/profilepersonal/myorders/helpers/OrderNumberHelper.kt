/*
 * Builds the order-number label, picking a string resource by which of the two optional ids are
 * present.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers

import android.content.res.Resources
import ru.telbevia.app.R

/**
 * Формирует строку "Номер заказа" (или номер + предзаказ).
 */
fun formatOrderNumber(resources: Resources, orderId: String?, preOrderId: String?): String {
    // Blank orderId: the preorder id fills the single-number format instead.
    return if (orderId.isNullOrBlank()) {
        resources.getString(R.string.my_order_order_number, preOrderId ?: "")
    } else {
        if (preOrderId.isNullOrEmpty()) {
            resources.getString(R.string.my_order_order_number, orderId)
        } else {
            resources.getString(R.string.my_orders_order_number_preorder, orderId, preOrderId)
        }
    }
}
