/*
 * Defines the row types shown in the refund list; the bottom sheet emits them in a fixed order for
 * each refund.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo

import ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund.RefundModel

sealed class RefundItem {
    data class Header(val title: String, val amount: String) : RefundItem()

    data class Service(val model: RefundModel.Service) : RefundItem()

    data class Product(val model: RefundModel.Product) : RefundItem()

    data class Status(val title: String, val textColorHex: String) : RefundItem()

    /**
     * Carries no data, so one shared instance serves every separator row.
     */
    object Divider : RefundItem()
}
