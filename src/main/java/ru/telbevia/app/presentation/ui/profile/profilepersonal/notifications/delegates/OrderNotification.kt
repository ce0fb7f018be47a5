/*
 * Wraps an order notification model with a Long id for list diffing and builds the delegate that
 * renders it. The builder's predicate accepts only OrderNotification items, and the stable id
 * comes from id. The bind step writes title, info, date, read state and busy state into the row,
 * then routes card clicks to the supplied callback with the order model.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemNotificationOrderBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatDateBySelector
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class OrderNotification(
    override val id: Long,
    val model: NotificationsListContract.NotificationItem.Order
) : Diffable<Long> {

    companion object {
        fun createDelegate(
            onItemClicked: (NotificationsListContract.NotificationItem.Order) -> Unit
        ): AdapterDelegate<Diffable<*>> {

            val builder = DelegateBuilder<OrderNotification, ItemNotificationOrderBinding>(
                ItemNotificationOrderBinding::inflate
            ) { item, _, _ -> item is OrderNotification }

            builder.stableId { it.id as Long }

            builder.bind {
                binding.title.text = item.model.title
                binding.info.text = item.model.info
                // The localized weekDayToday string is passed to the date helper along with the
                // model's date.
                binding.date.text = formatDateBySelector(
                    item.model.date,
                    binding.root.resources.getString(R.string.weekDayToday)
                )

                // New orders show status and hide statusViewed, and read ones do the reverse, so a
                // reused row never shows both.
                if (item.model.isNew) {
                    binding.status.show()
                    binding.statusViewed.hideGone()
                } else {
                    binding.status.hideGone()
                    binding.statusViewed.show()
                }

                // Progress is set explicitly in both cases because a recycled view may still show
                // the previous row's spinner.
                if (item.model.isBusy) {
                    binding.progress.show()
                } else {
                    binding.progress.hideGone()
                }

                // Re-attaching the listener on each bind ties the click to the model currently
                // bound, not to one from an earlier row.
                binding.statusCard.setOnClickListener {
                    onItemClicked(item.model)
                }
            }

            return builder.build()
        }
    }
}
