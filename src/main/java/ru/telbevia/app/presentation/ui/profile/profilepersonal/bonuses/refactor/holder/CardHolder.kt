/*
 * Fills a bonus card row with the formatted card number, the bonus count and an optional
 * nearly-bonus line. It also wires the row's two buttons to Callback, which extends
 * NewBonusCardHolder.Callback and adds removal.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBonusRegistrationCardBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart
import ru.telbevia.core_ui.getViewHolderContext

class CardHolder(
    private val binding: ItemBonusRegistrationCardBinding
) : RecyclerView.ViewHolder(
    binding.root
) {
    //@formatter:off
    interface Callback : NewBonusCardHolder.Callback {

        /**
         * This is invoked from the cardBonusHistory view's click listener.
         */
        fun onRemoveRequested()
    }
    //@formatter:on

    fun bind(item: BonusRegistrationPart.Finish.Card, callback: Callback) {
        with(binding) {
            // The raw card number is inserted into a string pattern rather than shown as is.
            cardNumber.text = getViewHolderContext().getString(R.string.bonus_registration_card_number_pattern, item.cardNumber)
            cardBonuses.text = item.bonuses.toString()
            // The plural form follows the bonus count, so the title matches the number shown above
            // it.
            cardBonusesTitle.text = getViewHolderContext().resources.getQuantityString(
                R.plurals.bonus_info_item_text_write_off,
                item.bonuses
            )
            // The nearly-bonus text is set only when the value is present, and toInt drops any
            // fractional part.
            item.nearlyBonuses?.also {
                cardNearlyBonuses.text =
                    getViewHolderContext().getString(R.string.bonus_registration_card_nearly_bonus_title, it.toInt())
            }

            // onNewCardClick is inherited from NewBonusCardHolder.Callback.
            startButton.setOnClickListener { callback.onNewCardClick() }
            cardBonusHistory.setOnClickListener { callback.onRemoveRequested() }
        }
    }
}
