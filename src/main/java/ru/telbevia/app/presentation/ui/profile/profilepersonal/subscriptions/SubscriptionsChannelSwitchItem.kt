/*
 * Defines a list row that holds one subscription channel switch, and builds its adapter delegate.
 * Click handlers are attached once when the row is set up and report the subscription id. Each
 * bind only writes the title and the checked state. The item's own equals, hashCode and change
 * payload decide how list updates compare rows.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemSubscriptionChannelSwitchBinding

data class SubscriptionsChannelSwitchItem(
    override val id: Long,
    val subscriptionsChannelSwitch: SubscriptionOption.SubscriptionsChannelSwitch
) : Diffable<Long> {
    companion object {
        fun createDelegate(onClick: (String) -> Unit): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<SubscriptionsChannelSwitchItem, ItemSubscriptionChannelSwitchBinding>(
                ItemSubscriptionChannelSwitchBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SubscriptionsChannelSwitchItem }
            )
            builder.stableId { it.id }
            // The handlers are set once per row, not once per bind, and they read item only when
            // clicked, so they report whichever item is bound at that time.
            builder.init {
                // A tap on the title goes through the switch, which toggles it and fires the
                // switch's listener, so either tap reports exactly once.
                binding.title.setOnClickListener { binding.channelSwitch.performClick() }
                binding.channelSwitch.setOnClickListener { onClick(item.subscriptionsChannelSwitch.subscriptionId) }
            }
            builder.bind {
                binding.title.text = item.subscriptionsChannelSwitch.title
                // The checked state is taken from the model on every bind, and assigning it does
                // not call the click listener.
                binding.channelSwitch.isChecked = item.subscriptionsChannelSwitch.isChecked
            }
            return builder.build()
        }
    }

    // Uses the channel switch as change payload when it differs from the other item's one.
    override fun getChangePayload(other: Diffable<*>): Any? {
        if (other is SubscriptionsChannelSwitchItem) {
            // Example: if the id is the same but the checked flag flips, the switches differ, so
            // the new switch becomes the payload. Otherwise the base payload is used.
            if (other.subscriptionsChannelSwitch != this.subscriptionsChannelSwitch) {
                return this.subscriptionsChannelSwitch
            }
        }
        return super.getChangePayload(other)
    }

    override fun equals(other: Any?): Boolean {
        if (other is SubscriptionsChannelSwitchItem) {
            return (subscriptionsChannelSwitch == other.subscriptionsChannelSwitch)
                    && id == other.id && subscriptionsChannelSwitch.title == other.subscriptionsChannelSwitch.title
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash combines the same id and switch that equals compares, so equal items get equal
        // hashes.
        return 31 * id.hashCode() + subscriptionsChannelSwitch.hashCode()
    }
}
