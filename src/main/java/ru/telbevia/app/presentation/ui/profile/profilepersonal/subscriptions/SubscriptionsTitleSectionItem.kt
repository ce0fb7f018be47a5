/*
 * Wraps a subscriptions title section as a list item with a Long id and supplies an adapter
 * delegate that binds it. When a row is bound, the title and the subtitle are each handled on
 * their own: if non-null, the view is shown and its text is set, otherwise the view is hidden with
 * hideGone.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemSubscriptionsTitleSectionBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class SubscriptionsTitleSectionItem(
    override val id: Long,
    val subscriptionsTitleSection: SubscriptionOption.SubscriptionsTitleSection
) : Diffable<Long> {
    companion object {
        fun delegate() =
            stableIdDelegate<SubscriptionsTitleSectionItem, ItemSubscriptionsTitleSectionBinding>(
                ItemSubscriptionsTitleSectionBinding::inflate
            ) {
                bind {
                    // Both branches set visibility explicitly, because a reused row may still be
                    // hidden from an earlier item whose title was null; the subtitle check below
                    // works the same way.
                    if (item.subscriptionsTitleSection.title != null) {
                        binding.title.show()
                        binding.title.text = item.subscriptionsTitleSection.title
                    } else {
                        binding.title.hideGone()
                    }
                    if (item.subscriptionsTitleSection.subtitle != null) {
                        binding.subtitle.show()
                        binding.subtitle.text = item.subscriptionsTitleSection.subtitle
                    } else {
                        binding.subtitle.hideGone()
                    }
                }
            }
    }
}
