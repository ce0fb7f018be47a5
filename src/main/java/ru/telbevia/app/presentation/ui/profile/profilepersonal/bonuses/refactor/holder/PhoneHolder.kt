/*
 * Drives the phone-entry row of the bonus registration list: the user types a Russian phone
 * number, accepts the policy and submits. bind restores any saved phone, wires the listeners and
 * routes events to a Callback. The continue button is enabled only while the number validator
 * reports valid and the policy box is checked. The phone text listeners are attached once per
 * holder and reach the current callback through boundCallback, while the other listeners are
 * replaced on each bind and partly cleared by unbind.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusRegistrationPhoneBinding
import ru.telbevia.app.presentation.global.base.ViewHolderUnbind
import ru.telbevia.app.presentation.model.Phone
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart
import ru.telbevia.app.presentation.utills.CommonUtils
import ru.telbevia.app.presentation.utills.extension.addTextListener
import ru.telbevia.app.presentation.utills.filters.applyRuPhoneNumberListener
import ru.telbevia.core_ui.makeLinksClickable

class PhoneHolder(private val binding: ItemBonusRegistrationPhoneBinding)
    : RecyclerView.ViewHolder(binding.root), ViewHolderUnbind {
    /**
     * Set only by the phone number validator; it starts false, so the button stays disabled until
     * the validator first reports a valid number.
     */
    private var phoneValid = false

    /** Callback of the current bind, read by the text listeners that are added only once. */
    private var boundCallback: Callback? = null

    /** True once the text and phone number listeners have been added to the phone field. */
    private var textListenersAdded = false

    /**
     * The phone text listeners are not removed here; they stay attached and keep reading
     * boundCallback.
     */
    override fun unbind() {
        binding.policyCheck.setOnCheckedChangeListener(null)
        binding.continueButton.setOnClickListener(null)
    }

    /**
     * Restores the saved phone before this call's callback is attached, so the text listener does
     * not report the restored text.
     */
    fun bind(item: BonusRegistrationPart.Main.PhoneEnter, callback: Callback) {
        boundCallback = null
        item.phone?.let { binding.phoneEnter.setText(it.text) }
        boundCallback = callback
        // Adding these on every rebind would stack duplicate listeners, each firing on a single
        // edit.
        if (!textListenersAdded) {
            binding.phoneEnter.addTextListener {
                // Only one character left after the country prefix
                if (it.replace("+7 ", "").length == 1) {
                    // For example "+7 9" becomes "9", length 1, so erasing down to one digit
                    // reports the phone as cleared.
                    boundCallback?.onPhoneCleared()
                }
                updateSubmitButton()
            }
        }
        // Runs on every bind; setting a new listener replaces the previous one.
        binding.policyCheck.setOnCheckedChangeListener { _, check ->
            callback.onPolicyAgreementChanged(check)
            updateSubmitButton()
        }
        if (!textListenersAdded) {
            binding.phoneEnter.applyRuPhoneNumberListener(valueListener = { _, _, valid ->
                phoneValid = valid
            }, updateEditorListener = {
                boundCallback?.showProgress(it)
            })
            textListenersAdded = true
        }
        binding.phoneEnter.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.continueButton.isEnabled) {
                submitPhone(callback)
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            false
        }
        binding.phoneEnter.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus) {
                        CommonUtils.hideKeyboard(view.context, view)
                    }
                }
        binding.policyText.makeLinksClickable(
                { callback.onPolicyLinkClicked(it) }
        )
        binding.continueButton.setOnClickListener { submitPhone(callback) }
    }

    private fun submitPhone(callback: Callback) {
        callback.onPhoneSubmitted(Phone(getDigitsOnlyPhone(), binding.phoneEnter.text.toString()))
    }

    /**
     * Removes every character other than digits and dots, which drops the plus sign and spaces of
     * the formatted text.
     */
    private fun getDigitsOnlyPhone() = binding.phoneEnter.text.toString().replace(Regex("[^\\d.]"), "")

    private fun updateSubmitButton() {
        binding.continueButton.isEnabled = phoneValid && binding.policyCheck.isChecked
    }

    interface Callback {
        fun showProgress(inProgress: Boolean)
        fun onPhoneSubmitted(phone: Phone)
        fun onPolicyAgreementChanged(check: Boolean)
        fun onPolicyLinkClicked(url: String)
        fun onPhoneCleared()
    }
}
