/*
 * Defines the cart's bonuses notification list item and builds the adapter delegate that inflates
 * its layout; no bind step is set, so the row is not filled from item data.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBonusesNotificationBinding

/**
 * The id defaults to a resource id, so instances built with the default compare equal and share
 * one stable id.
 */
data class BonusesNotificationItem(
    override val id: Long = R.id.bonuses_notification_item.toLong()
) : Diffable<Long> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<BonusesNotificationItem, ItemBonusesNotificationBinding>(
                ItemBonusesNotificationBinding::inflate
            ) { item, _, _ -> item is BonusesNotificationItem }
            // Stable item id for the adapter
            builder.stableId { it.id }
            return builder.build()
        }
    }
}
