/*
 * Renders the consent stage of sign-in and turns its clicks into ConsentAction dispatches to the
 * presenter. onBind wires the listeners once, and renderState then pushes each State.Consent into
 * the views. renderState also keeps the phone number that the checkbox listener sends back with
 * AgreedPrivacyPolicy. The next button starts disabled and is switched only from the checkbox
 * listener, so a state that flips the checkbox updates the button through that listener. Link taps
 * in both the consent text and the policy text go through dispatchUrl.
 */
package ru.telbevia.app.presentation.ui.profile.auth.delegates

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentAuthConsentStageBinding
import ru.telbevia.app.presentation.global.validators.applyMask
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.ConsentAction
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.ConsentPresenter
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.State
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.show

class ConsentViewDelegate : AbstractViewDelegate<
    FragmentAuthConsentStageBinding,
    ConsentPresenter,
    State.Consent,
    >() {

    /**
     * This is the phone from the last renderState call. It stays empty until the first state, so a
     * checkbox change before then reports an empty phone.
     */
    private var phone = ""

    override fun onBind(
        binding: FragmentAuthConsentStageBinding,
        handler: ConsentPresenter,
    ) {
        // The button starts disabled. The checkbox listener is the only other caller that changes
        // it.
        binding.signInByPhoneNextButton.updateNextButton(
            handler = handler,
            isEnabled = false,
        )

        binding.privacyPolicyTextView.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The watcher detaches itself while links are made clickable, so that change
                    // does not re-enter it. This happens on every text change, which renderState
                    // makes when it sets the policy text.
                    binding.privacyPolicyTextView.removeTextChangedListener(this)
                    binding.privacyPolicyTextView.makeLinksClickable(
                        onLinkClick = {
                            handler.dispatchUrl(it)
                        },
                    )
                    binding.privacyPolicyTextView.addTextChangedListener(this)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit
            },
        )

        binding.changeThePhone.setOnClickListener {
            handler.dispatch(ConsentAction.ChangePhone)
        }

        // onClick toggles the checkbox, which in turn runs the checked listener below, so a tap
        // here acts like a tap on the box itself.
        binding.consent.makeLinksClickable(
            onLinkClick = { url ->
                handler.dispatchUrl(url)
            },
            onClick = {
                binding.privacyPolicyCheckBox.toggle()
            },
        )
        binding.privacyPolicyCheckBox
            .setOnCheckedChangeListener { _, isChecked ->
                with(binding) {
                    signInByPhoneNextButton.updateNextButton(handler, isChecked)
                }
                // This is dispatched on every change, including ones made by renderState, so the
                // presenter also hears back the value it just rendered.
                handler.dispatch(
                    ConsentAction.AgreedPrivacyPolicy(
                        phone,
                        isChecked,
                    ),
                )
            }
    }

    override fun renderState(
        binding: FragmentAuthConsentStageBinding,
        state: State.Consent,
    ) {
        phone = state.phone

        // The checkbox is set only when the value differs, so a matching state does not fire the
        // listener and dispatch AgreedPrivacyPolicy again.
        if (state.isPrivacyPolicyChecked != binding.privacyPolicyCheckBox.isChecked) {
            binding.privacyPolicyCheckBox.isChecked = state.isPrivacyPolicyChecked
        }

        with(binding) {
            // The phone is shown formatted by applyMask into five groups, while the phone field
            // keeps the raw state value.
            signInByPhoneInputLayout.setText(
                state.phone
                    .applyMask("+\$1 (\$2) \$3-\$4-\$5"),
            )
            signInByPhoneOr.isVisible = state.isVkAuthEnabled
            signInByVk.isVisible = state.isVkAuthEnabled
            // The Yandex flag picks both the button's visibility and which policy text variant is
            // shown.
            if (state.isYandexAuthEnabled) {
                signInByYandex.show()
                privacyPolicyTextView.text =
                    privacyPolicyTextView.resources
                        .getText(R.string.register_links_yandex_id_variant_b)
            } else {
                signInByYandex.hideGone()
                privacyPolicyTextView.text =
                    privacyPolicyTextView.resources
                        .getText(R.string.register_links_yandex_id_variant_a)
            }
        }
    }

    private fun ConsentPresenter.dispatchUrl(url: String) {
        // One fixed link value opens the user consent screen. Any other value is passed on as a
        // URL to show.
        if (url == "1980334") {
            dispatch(ConsentAction.ShowUserConsent)
        } else {
            dispatch(ConsentAction.ShowUrl(url))
        }
    }

    /**
     * Background, text colour and click listener are reassigned together, so a disabled button has
     * no listener and cannot dispatch GrantConsent.
     */
    private fun Button.updateNextButton(
        handler: ConsentPresenter,
        isEnabled: Boolean,
    ) {
        when {
            isEnabled -> {
                setBackgroundResource(R.drawable.background_red_solid_r50)
                setTextColor(ContextCompat.getColor(context, R.color.white_FFFFFF))
                setOnClickListener {
                    handler.dispatch(ConsentAction.GrantConsent(true))
                }
            }

            // This acts as the else branch, since the two branches cover both Boolean values.
            !isEnabled -> {
                setBackgroundResource(R.drawable.background_gray_solid_r50)
                setTextColor(ContextCompat.getColor(context, R.color.gray_797979))
                setOnClickListener(null)
            }
        }
    }
}
