/*
 * Wraps a subscription hint as a list item keyed by a Long id for diffing, and builds the adapter
 * delegate that inflates the hint layout and binds the hint text into it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemSubscriptionsHintBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class SubscriptionsHintItem(
    override val id: Long,
    val subscriptionsHint: SubscriptionOption.SubscriptionsHint,
) : Diffable<Long> {

    companion object {

        fun createDelegate() = DelegateBuilder<SubscriptionsHintItem, ItemSubscriptionsHintBinding>(
            ItemSubscriptionsHintBinding::inflate,
            { item, _, _ -> item is SubscriptionsHintItem }
        ).apply {
            stableId { it.id }
            bind {
                binding.hint.apply {
                    // Null text takes the hideGone() branch; show() is called otherwise because a
                    // recycled view may have been hidden by an earlier item.
                    item.subscriptionsHint.text?.let { text ->
                        show()
                        this.text = text
                    } ?: hideGone()
                }
            }
        }.build()
    }
}
