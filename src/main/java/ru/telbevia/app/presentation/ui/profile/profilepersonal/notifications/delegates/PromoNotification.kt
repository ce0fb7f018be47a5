/*
 * Binds one promo notification into a list row. The companion's delegate builds a stable-id
 * adapter delegate that inflates the promo item layout and, on every bind, loads the image with
 * Glide, fills in the title and info, chooses the date text, toggles the new and viewed markers
 * and the progress indicator, and wires the click. The data class pairs the diffing id with the
 * promo model that the row shows.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.delegates

import com.bumptech.glide.Glide
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemNotificationPromoBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatDateBySelector
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.getShortDayFormatSelector
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class PromoNotification(
    override val id: Long,
    val model: NotificationsListContract.NotificationItem.Promo
) : Diffable<Long> {

    companion object {
        /**
         * The click callback receives the bound item's promo model rather than the wrapper.
         */
        fun delegate(onItemClicked: NotificationsListContract.NotificationItem.Promo.() -> Unit) =
            stableIdDelegate<PromoNotification, ItemNotificationPromoBinding>(ItemNotificationPromoBinding::inflate) {
                bind {
                    with(binding) {
                        Glide.with(root.context).load(item.model.imageUrl).into(promoImage)
                        title.text = item.model.title
                        info.text = item.model.info

                        val fromDate =
                            formatDateBySelector(item.model.fromDate, dateFormatSelector = getShortDayFormatSelector())
                        val toDate =
                            formatDateBySelector(item.model.toDate, dateFormatSelector = getShortDayFormatSelector())
                        // The first matching case wins. With both bounds it uses the from-to
                        // string resource, and with only the start date it shows that date on its
                        // own. With only the end date it uses the "to" resource. With neither it
                        // formats the notification's own date, passing the today string as default
                        // text.
                        date.text = when {
                            fromDate.isNotEmpty() && toDate.isNotEmpty() -> {
                                root.resources.getString(R.string.notification_promo_date_period_from_to, fromDate, toDate)
                            }
                            fromDate.isNotEmpty() -> {
                                fromDate
                            }
                            toDate.isNotEmpty() -> {
                                root.resources.getString(R.string.notification_promo_date_period_to, toDate)
                            }
                            else -> {
                                formatDateBySelector(
                                    item.model.date,
                                    defaultText = root.resources.getString(R.string.weekDayToday),
                                    dateFormatSelector = getShortDayFormatSelector()
                                )
                            }
                        }

                        // Exactly one of the two markers stays visible: new items show status, and
                        // all others show statusViewed.
                        if (!item.model.isNew) {
                            status.hideGone()
                            statusViewed.show()
                        } else {
                            status.show()
                            statusViewed.hideGone()
                        }

                        // Both branches set visibility explicitly, so a reused row never keeps the
                        // busy state of an item it showed earlier.
                        if (item.model.isBusy) {
                            progress.show()
                        } else {
                            progress.hideGone()
                        }

                        // The listener is set again on each bind so that it refers to the item now
                        // bound.
                        statusCard.setOnClickListener {
                            onItemClicked.invoke(item.model)
                        }
                    }
                }
            }
    }
}
