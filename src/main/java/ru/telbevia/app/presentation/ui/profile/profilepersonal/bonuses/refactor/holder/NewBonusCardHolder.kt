/*
 * Shows the row offered once registration has finished with a new card. The card number is
 * inserted into the subtitle template, and the start button forwards clicks to the Callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBonusRegistrationNewBinding
import ru.telbevia.app.presentation.global.base.ViewHolderUnbind
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart
import ru.telbevia.core_ui.getViewHolderContext

class NewBonusCardHolder(private val binding: ItemBonusRegistrationNewBinding)
    : RecyclerView.ViewHolder(binding.root), ViewHolderUnbind {

    /**
     * Drops the click listener so an unbound holder no longer refers to the callback.
     */
    override fun unbind() {
        binding.startButton.setOnClickListener(null)
    }

    fun bind(item: BonusRegistrationPart.Finish.New, callback: Callback) {
        // item.cardNumber fills the placeholder in the subtitle string resource.
        binding.subtitleText.text = getViewHolderContext().getString(R.string.bonus_registration_new_subtitle, item.cardNumber)

        binding.startButton.setOnClickListener {
            callback.onNewCardClick()
        }
    }

    interface Callback {
        fun onNewCardClick()
    }
}
