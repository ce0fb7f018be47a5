/*
 * Turns payment method models into selectable list items ordered by sortOrder, flagging the item
 * whose id equals the chosen payment type id.
 */
package ru.telbevia.app.presentation.checkout.payment.mappers

import ru.telbevia.app.presentation.checkout.payment.SelectPaymentMethodItem
import ru.telbevia.domain.models.domain.checkout.PaymentMethodModel

internal fun List<PaymentMethodModel>.toSelectPaymentMethodItems(
    selectedPaymentTypeId: String?
): List<SelectPaymentMethodItem> = sortedBy { it.sortOrder }.run {
    // Picks the id from the explicit argument first, then the first model flagged isSelected, then
    // the first model after sorting; an empty list yields null, so nothing is selected.
    val selectedId = selectedPaymentTypeId ?: firstOrNull { it.isSelected }?.id ?: firstOrNull()?.id
    map { item ->
        SelectPaymentMethodItem(
            id = item.id.hashCode().toLong(),
            paymentTypeId = item.id,
            name = item.name,
            isSelected = item.id == selectedId
        )
    }
}
