/*
 * Models one selectable bonus card row in a list and builds the adapter delegate that shows it.
 * The delegate inflates ItemMyBonusCardBinding. Its init block sets a ripple and a click handler
 * on the root view, and its bind block fills the check icon, card number and status text from the
 * bound item. A click sends the listener a copy of the bound item marked as checked. The item
 * itself is never mutated. Equality uses only the id, the active balance and the checked flag.
 */
package ru.telbevia.app.presentation.bonuscard.adapterdelegates

import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemMyBonusCardBinding
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.domain.models.domain.CardStatus
import ru.telbevia.domain.models.domain.ProfileGlobal

data class BonusCardItem(
    override val id: Long,
    val card: ProfileGlobal.BonusCard,
    val isChecked: Boolean
) : Diffable<Long> {

    companion object {

        fun createDelegate(cardSelectionListener: (BonusCardItem) -> Unit): AdapterDelegate<Diffable<*>> {
            return DelegateBuilder<BonusCardItem, ItemMyBonusCardBinding>(
                ItemMyBonusCardBinding::inflate,
                { item, _, _ -> item is BonusCardItem }
            ).apply {
                init {
                    binding.root.setRippleForeground()
                    binding.root.setOnClickListener {
                        // Passing the scope rather than an item means onCardClick reads the item
                        // that is bound when the click happens.
                        onCardClick(cardSelectionListener, this, it)
                    }
                }
                bind {
                    binding.apply {
                        if (item.isChecked) {
                            checkImage.setImageResource(R.drawable.bg_basket_counter_checked)
                        } else {
                            checkImage.setImageResource(R.drawable.bg_basket_counter_unchecked)
                        }
                        cardNumber.text = item.card.number

                        // For any status not listed, the status text and color are left as they
                        // were.
                        when (item.card.isRegistered) {
                            CardStatus.ACTIVE -> {
                                // orZeroInt is used both to pick the plural form and as the format
                                // argument. A null balance therefore shows as 0 bonuses.
                                bonusStatus.text = binding.root.context.resources
                                    .getQuantityString(
                                        R.plurals.bonuses_on_card,
                                        item.card.balanceActive.orZeroInt(),
                                        item.card.balanceActive.orZeroInt())
                                bonusStatus.setTextColor(bonusStatus.context.getColorFromRes(R.color.color_4D4D4D))
                            }

                            CardStatus.ON_REGISTER -> {
                                bonusStatus.text = binding.root.context.resources.getText(R.string.card_status_on_register)
                                bonusStatus.setTextColor(bonusStatus.context.getColorFromRes(R.color.color_4D4D4D))
                            }

                            CardStatus.BLOCKED -> {
                                bonusStatus.text = binding.root.context.resources.getText(R.string.card_status_blocked)
                                bonusStatus.setTextColor(bonusStatus.context.getColorFromRes(R.color.warning_text_color))
                            }

                            else -> Unit
                        }
                    }
                }
            }.build()
        }

        private fun onCardClick(
            cardSelectionListener: (BonusCardItem) -> Unit,
            viewBindingScope: ViewBindingScope<ItemMyBonusCardBinding, BonusCardItem>,
            view: View?
        ) {
            // The listener always gets isChecked = true, even if the row was already checked. The
            // bound item stays unchanged.
            cardSelectionListener(viewBindingScope.item.copy(isChecked = true))
        }
    }

    /**
     * Сравниваем только [id], [isChecked] и баланс карты [card].
     */
    override fun equals(other: Any?): Boolean {
        // Card number and registration status are not compared. Two items that differ only in
        // those fields are equal.
        if (other !is BonusCardItem) return false

        return id == other.id &&
                card.balanceActive == other.card.balanceActive
                && isChecked == other.isChecked
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal items get equal hash codes.
        var result = id.hashCode()
        result = 31 * result + card.balanceActive.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }
}
