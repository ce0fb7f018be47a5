/*
 * Defines the checkout list's footer row and its adapter delegate. The delegate claims FooterItem
 * entries and uses id as the stable id. On each bind it picks the policy link text by user type
 * and sends link taps to onUrlClick.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutFooterBinding
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.domain.models.presentation.UserType

data class FooterItem(
    override val id: Long,
    val userType: UserType
) : Diffable<Long> {

    companion object {
        fun delegate(
            onUrlClick: (String) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<FooterItem, ItemCheckoutFooterBinding>(
                ItemCheckoutFooterBinding::inflate
            ) { item, _, _ -> item is FooterItem }
            builder.stableId { it.id }
            builder.bind {
                binding.textLinks.setText(
                    when (item.userType) {
                        // Only LEGAL gets the legal policy text; every other user type, including
                        // any added later, falls to the individual text.
                        UserType.LEGAL -> R.string.order_registration_link_policy_legal
                        else -> R.string.order_registration_link_policy_individual
                    }
                )
                // Called after setText on each bind so link handling applies to the text just set;
                // each tapped URL is passed to onUrlClick.
                binding.textLinks.makeLinksClickable({ url ->
                    onUrlClick(url)
                })
            }
            return builder.build()
        }
    }
}
