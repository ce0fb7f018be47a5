/*
 * Checkout list row for the bonuses a purchase earns; its companion builds a stable-id delegate
 * that wires the click once in init, while bind refreshes visibility and text for each item.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutBonusInfoBinding
import ru.telbevia.core_ui.setVisibleOrGone

data class BonusInfoItem(override val id: Long, private val bonusesForBuy: Int) : Diffable<Long> {

    companion object {
        fun delegate(showBonusesInfoDialog: () -> Unit) =
            stableIdDelegate<BonusInfoItem, ItemCheckoutBonusInfoBinding>(ItemCheckoutBonusInfoBinding::inflate) {
                init {
                    binding.bonusesForBuyLayout.setOnClickListener { showBonusesInfoDialog() }
                }
                bind {
                    // A count of zero or less hides the layout, yet the text below is still set.
                    binding.bonusesForBuyLayout.setVisibleOrGone(item.bonusesForBuy > 0)
                    // The count goes in twice: once to choose the plural form, once as the format
                    // argument.
                    binding.bonusesForBuyTextView.text =
                        context.resources.getQuantityString(
                            R.plurals.cart_bonuses_for_buy,
                            item.bonusesForBuy,
                            item.bonusesForBuy
                        )
                }
            }
    }
}
