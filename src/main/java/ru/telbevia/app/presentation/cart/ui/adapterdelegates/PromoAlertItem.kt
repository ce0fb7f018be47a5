/*
 * Declares an abstract promo alert item and a delegate for it whose type check returns false for
 * every item, so the delegate is never picked to render anything.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemPromoAlertBinding

abstract class PromoAlertItem : Diffable<Long> {
    companion object {
        fun delegate(
            showDetailsBottomSheet: (String, String) -> Unit,
            onCloseWarning: () -> Unit
        ): AdapterDelegate<Diffable<*>> {
            // This delegate matches no item
            val builder = DelegateBuilder<PromoAlertItem, ItemPromoAlertBinding>(
                ItemPromoAlertBinding::inflate
            ) { _, _, _ -> false }
            // The id comes from the Diffable contract, which each concrete subclass must supply.
            builder.stableId { it.id }
            builder.bind {
                // Never reached, since the view type check above never matches
                throw NullPointerException()
            }
            return builder.build()
        }
    }
}
