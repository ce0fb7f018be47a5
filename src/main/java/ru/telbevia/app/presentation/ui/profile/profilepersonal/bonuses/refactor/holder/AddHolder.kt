/*
 * Binds the bonus registration row that asks for policy consent before continuing. The checkbox,
 * policy links and continue button each report to Callback. The button's enabled state follows the
 * checkbox. unbind detaches the listeners so a recycled holder stops calling the old callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusRegistrationPhoneBinding
import ru.telbevia.app.presentation.global.base.ViewHolderUnbind
import ru.telbevia.core_ui.makeLinksClickable

class AddHolder(private val binding: ItemBonusRegistrationPhoneBinding) :
    RecyclerView.ViewHolder(binding.root),
    ViewHolderUnbind {
    fun bind(callback: Callback) {
        // The phone entry part of this shared layout is always hidden in this holder.
        binding.phoneEnterContainer.visibility = View.GONE

        binding.policyCheck.setOnCheckedChangeListener { _, isChecked ->
            callback.onPolicyAgreementChanged(isChecked)
            // The button state is refreshed after the callback, so it follows the new checkbox
            // value.
            updateButtonState()
        }

        // Links in the policy text are passed to the callback as strings.
        binding.policyText.makeLinksClickable({ callback.onLinkClicked(it) })

        binding.continueButton.setOnClickListener { callback.onAddPhoneClicked() }

        // This initialises the button from the checkbox's current state before the user touches
        // anything.
        updateButtonState()
    }

    // Кнопка активна только при отмеченном согласии
    private fun updateButtonState() {
        binding.continueButton.isEnabled = binding.policyCheck.isChecked
    }

    /**
     * The link handler set on policyText is not cleared here.
     */
    override fun unbind() {
        binding.policyCheck.setOnCheckedChangeListener(null)
        binding.continueButton.setOnClickListener(null)
    }

    interface Callback {
        fun onPolicyAgreementChanged(check: Boolean)
        fun onLinkClicked(url: String)
        fun onAddPhoneClicked()
    }
}
