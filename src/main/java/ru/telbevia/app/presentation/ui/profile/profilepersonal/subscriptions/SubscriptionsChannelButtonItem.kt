/*
 * Defines a list row that holds one subscription channel button, and builds the adapter delegate
 * that shows it. On each bind, the delegate writes the title, sets the icon's visibility from the
 * enabled flag, and attaches or clears the click handlers. A click sends the button's own event to
 * the caller's onClick callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemSubscriptionChannelButtonBinding
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show

data class SubscriptionsChannelButtonItem(
    override val id: Long,
    val subscriptionsChannelButton: SubscriptionOption.SubscriptionsChannelButton
) : Diffable<Long> {
    companion object {
        fun createDelegate(onClick: (SubscriptionsEvent) -> Unit): AdapterDelegate<Diffable<*>> {
            // The match lambda ignores the provider and the position, so this delegate handles any
            // item of this class wherever it sits in the list.
            val builder = DelegateBuilder<SubscriptionsChannelButtonItem, ItemSubscriptionChannelButtonBinding>(
                ItemSubscriptionChannelButtonBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SubscriptionsChannelButtonItem }
            )
            // Row identity comes from the item's id, so two items with the same id are treated as
            // the same row.
            builder.stableId { it.id }
            builder.bind {
                binding.title.text = item.subscriptionsChannelButton.title
                // Visibility is set again on every bind, so a recycled row never keeps the icon
                // state of an earlier item.
                if (item.subscriptionsChannelButton.isEnabled) binding.icon.show() else binding.icon.makeInvisible()
                // Listeners are attached only when an event exists and the button is enabled; a
                // null event or a disabled button clears both, so a recycled row drops a click from an earlier item.
                item.subscriptionsChannelButton.event?.apply {
                    if (item.subscriptionsChannelButton.isEnabled) {
                        // Inside apply, this refers to the event, so both handlers send the event
                        // of the item bound at that moment.
                        binding.title.setOnClickListener { onClick(this) }
                        binding.icon.setOnClickListener { onClick(this) }
                    } else {
                        binding.title.setOnClickListener(null)
                        binding.icon.setOnClickListener(null)
                    }
                } ?: run {
                    binding.title.setOnClickListener(null)
                    binding.icon.setOnClickListener(null)
                }
            }
            return builder.build()
        }
    }
}
