/*
 * Describes one order's status row in an appeal's details list and builds the adapter delegate
 * that draws it. createDelegate matches list items by type, keys rows by id, and on each bind
 * fills the status text, a one-based order number and the formatted delivery date. It then colors
 * the date and picks the point icon from orderStatusId.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemAppealOrderStatusBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.createFormatter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatOrDefault
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.statusToColor
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.statusToDrawable

data class Status(
    override val id: Long,
    val orderIndex: Int,
    val orderStatusId: String?,
    val orderStatus: String?,
    val deliveryDate: String?
) : Diffable<Long> {
    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            // The predicate checks only the item's type; the other two arguments are ignored.
            val builder = DelegateBuilder<Status, ItemAppealOrderStatusBinding>(ItemAppealOrderStatusBinding::inflate) { item, _, _ ->
                item is Status
            }
            builder.stableId { it.id }
            builder.bind {
                val resources = binding.root.resources
                // A null status shows as blank text rather than the word "null".
                binding.orderStatus.text = item.orderStatus ?: ""
                // orderIndex is zero-based, so index 0 is shown as order "1".
                binding.orderNumber.text = context.getString(
                    R.string.my_appeals_order_number,
                    (item.orderIndex + 1).toString()
                )
                // A new formatter is built from the string resource on every bind.
                val formatter = resources.createFormatter(R.string.appeal_detail_exchange_delivery_date)
                // The invalid-date text is passed as the fallback for deliveryDate.
                binding.date.text = formatOrDefault(
                        item.deliveryDate,
                        resources.getString(R.string.appeal_detail_invalid_date),
                        formatter
                    )
                binding.date.setTextColor(
                    context.statusToColor(item.orderStatusId)
                )
                binding.imagePoint.setImageResource(statusToDrawable(item.orderStatusId))
            }
            return builder.build()
        }
    }
}
