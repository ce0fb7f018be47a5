/*
 * Turns the notifications state into adapter delegates. The selector keeps either all
 * notifications or a single type, and each kept item is wrapped in its delegate with a numeric id.
 * Ids come from idsByKey, which lives as long as the builder, so an item keeps its id across calls
 * to buildItems.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract.NotificationItem
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract.Selector
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract.State
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.delegates.AppealNotification
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.delegates.OrderNotification
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.delegates.PromoNotification

class NotificationsListContentBuilder {

    /**
     * Insertion-ordered map from an item's id string to its sequence number, so lastOrNull on the
     * values gives the newest number.
     */
    private val idsByKey = mutableMapOf<String, Long>()

    fun buildItems(state: State): List<Diffable<*>> =
        state.selection.getState(state).map(::createDelegate)

    private fun NotificationItem.getId(): Long {
        val prefix = when (this) {
            is NotificationItem.Order -> 0L
            is NotificationItem.Appeal -> 1L
            is NotificationItem.Promo -> 2L
        }
        val key = id
        // A new key gets the last number plus one, so the first key gets 1. Equal keys share a
        // number even across item types.
        val id = idsByKey.getOrPut(key) { (idsByKey.values.lastOrNull() ?: 0L) + 1L }
        // The type prefix sits above the low 16 bits: an Appeal whose key got number 2 yields (1
        // shl 16) or 2 = 65538.
        return (prefix shl 16) or id
    }

    private fun createDelegate(item: NotificationItem): Diffable<*> = when (item) {
        is NotificationItem.Appeal -> AppealNotification(item.getId(), item)
        is NotificationItem.Order -> OrderNotification(item.getId(), item)
        is NotificationItem.Promo -> PromoNotification(item.getId(), item)
    }

    private fun Selector.getState(state: State) = when (this) {
        Selector.ALL -> state.notifications
        Selector.ORDERS -> state.notifications.filterIsInstance<NotificationItem.Order>()
        Selector.APPEALS -> state.notifications.filterIsInstance<NotificationItem.Appeal>()
        Selector.PROMO -> state.notifications.filterIsInstance<NotificationItem.Promo>()
    }
}
