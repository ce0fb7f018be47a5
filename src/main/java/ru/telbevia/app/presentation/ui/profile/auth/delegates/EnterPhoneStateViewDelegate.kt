/*
 * Binds the phone-entry stage of the sign-in screen to its presenter and redraws it from
 * EnterPhone states. onBind wires the masked phone field, the next button and the privacy text.
 * The mask listener stores the typed number in phoneNumber, and the button's click sends that
 * value in TryToSignIn. renderState sets which sign-in options are visible, which privacy text
 * variant is used and which error block shows. Editing the field clears the wrong-format styling
 * locally, before any new state arrives.
 */
package ru.telbevia.app.presentation.ui.profile.auth.delegates

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentAuthPhoneStageBinding
import ru.telbevia.app.domain.screens.auth.AuthInteractorContract.VerifyPhoneError.ERROR_GENERAL
import ru.telbevia.app.domain.screens.auth.AuthInteractorContract.VerifyPhoneError.ERROR_REACH_LIMIT
import ru.telbevia.app.domain.screens.auth.AuthInteractorContract.VerifyPhoneError.WRONG_FORMAT
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.EnterPhoneAction.ShowUrl
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.EnterPhoneAction.ShowUserConsent
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.EnterPhoneAction.TryToSignIn
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.EnterPhonePresenter
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.State.EnterPhone
import ru.telbevia.app.presentation.utills.filters.applyRuPhoneNumberListener
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.show

class EnterPhoneStateViewDelegate :
    AbstractViewDelegate<
            FragmentAuthPhoneStageBinding,
            EnterPhonePresenter,
            EnterPhone,
            >() {

    // Last value reported by the phone mask listener
    private var phoneNumber: String = ""


    /**
     * The privacy text listener attached here only makes links clickable for text set after it is
     * attached, so text that renderState sets earlier keeps plain links.
     */
    override fun onBind(
        binding: FragmentAuthPhoneStageBinding,
        handler: EnterPhonePresenter
    ) {
        val nextButton = binding.signInByPhoneNextButton
        // The next button is drawn in its red, enabled style here, and this delegate never calls
        // applyButtonState with false.
        applyButtonState(nextButton, true)

        val phoneInput = binding.phoneInput
        // Each value the mask reports is stored and clears the red border and wrong-format
        // message, so an error from the last attempt disappears as soon as the user edits.
        phoneInput.applyRuPhoneNumberListener(
            mask = "+7 (000) 000-00-00",
            valueListener = { _, phone, _ ->
                phoneNumber = phone
                setInputErrorStyle(binding.phoneInput, false)
                binding.errorWrongFormat.hideGone()
            },
        )
        phoneInput.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            isEnabled = true
            // Focus is taken at bind time so the field is ready for typing.
            requestFocus()
        }


        // Click Listeners

        binding.signInByPhoneNextButton.setOnClickListener {
            // An empty field resets phoneNumber in case the last reported value is stale. For
            // example, clearing the field and pressing next dispatches TryToSignIn("").
            val phoneInputText = binding.phoneInput.text?.toString()
            if (phoneInputText.isNullOrEmpty()) {
                phoneNumber = ""
            }
            handler.dispatch(
                TryToSignIn(phoneNumber),
            )
        }

        binding.privacyPolicyTextView.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(s: Editable) {
                    // Detaches itself while the links are set up, so that text change does not
                    // re-enter it, and re-attaches afterwards; every text set by renderState
                    // repeats it.
                    binding.privacyPolicyTextView.removeTextChangedListener(this)
                    // A link whose target is the literal "1980334" dispatches ShowUserConsent. Any
                    // other link is dispatched as ShowUrl carrying the link text itself.
                    binding.privacyPolicyTextView.makeLinksClickable(
                        onLinkClick = { link ->
                            when (link) {
                                "1980334" -> handler.dispatch(ShowUserConsent)
                                else -> handler.dispatch(ShowUrl(link))
                            }
                        },
                    )
                    binding.privacyPolicyTextView.addTextChangedListener(this)
                }
            }
        )

    }


    override fun renderState(
        binding: FragmentAuthPhoneStageBinding,
        state: EnterPhone
    ) {

        with(binding) {

            /* vkAuthEnabled false - hide auth buttons */
            signInByPhoneOr.visibility = if (state.isVkAuthEnabled) View.VISIBLE else View.GONE
            signInByVk.visibility = if (state.isVkAuthEnabled) View.VISIBLE else View.GONE

            /* enable or disable yandex auth */
            if (state.isYandexAuthEnabled) {
                signInByYandex.show()
                privacyPolicyTextView.text =
                    privacyPolicyTextView.context.getText(R.string.register_links_yandex_id_variant_b)
            } else {
                signInByYandex.hideGone()
                privacyPolicyTextView.text = when (state.isVkAuthEnabled) {
                    true -> privacyPolicyTextView.context.getText(R.string.register_links_yandex_id_variant_a)
                    false -> privacyPolicyTextView.context.getText(R.string.register_links_yandex_id_variant_b)
                }
            }

            /* Error block */
            when (state.error) {

                WRONG_FORMAT -> {
                    setInputErrorStyle(phoneInput, true)

                    errorWrongFormat.show()
                    errorGeneral.hideGone()
                    errorReachLimit.hideGone()
                }

                ERROR_GENERAL -> {
                    setInputErrorStyle(phoneInput, false)

                    errorGeneral.show()
                    errorWrongFormat.hideGone()
                    errorReachLimit.hideGone()
                }

                ERROR_REACH_LIMIT -> {
                    setInputErrorStyle(phoneInput, false)

                    errorReachLimit.also {
                        // Only the reach-limit view takes its text from state.errorMessage. The
                        // other error views keep the text they already have.
                        it.text = state.errorMessage
                        it.show()
                    }
                    errorWrongFormat.hideGone()
                    errorGeneral.hideGone()
                }

                null -> {
                    setInputErrorStyle(phoneInput, false)

                    errorWrongFormat.hideGone()
                    errorGeneral.hideGone()
                    errorReachLimit.hideGone()
                }
            }
        }

    }


    /**
     * True gives a red background with white text, and false gives a gray background with gray
     * text.
     */
    private fun applyButtonState(nextButton: Button, state: Boolean) {
        if (state) {
            nextButton.setBackgroundResource(R.drawable.background_red_solid_r50)
            nextButton.setTextColor(
                ContextCompat.getColor(nextButton.context, R.color.white_FFFFFF)
            )
        } else if (!state) {
            nextButton.setBackgroundResource(R.drawable.background_gray_solid_r50)
            nextButton.setTextColor(
                ContextCompat.getColor(nextButton.context, R.color.gray_797979)
            )
        }
    }


    /**
     * True sets the red 8dp border background, and false restores the plain 8dp border.
     */
    private fun setInputErrorStyle(
        v: EditText,
        state: Boolean,
    ) {
        if (state) {
            v.setBackgroundResource(R.drawable.edittext_border_8dp_red)
        } else if (!state) {
            v.setBackgroundResource(R.drawable.edittext_border_8dp)
        }
    }


}
