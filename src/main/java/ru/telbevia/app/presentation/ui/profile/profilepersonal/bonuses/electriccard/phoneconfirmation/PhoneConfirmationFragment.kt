/*
 * Phone-number entry screen that passes each validated number to PhoneConfirmationPresenter and
 * asks the presenter to check it when the button is tapped. The presenter answers through the view
 * methods, toggling progress, showing a message error, or flagging the number as rejected.
 * Rejected numbers are remembered so the button stays disabled while the field holds one of them.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.phoneconfirmation

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.perf.FirebasePerformance

import java.util.ArrayList

import moxy.presenter.InjectPresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentPhoneConfirmationBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationView
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.app.presentation.utills.filters.applyRuPhoneNumberListener
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets

class PhoneConfirmationFragment : BaseFragment(), PhoneConfirmationView {

    @InjectPresenter
    lateinit var presenter: PhoneConfirmationPresenter

    fun providePresenter(): PhoneConfirmationPresenter = presenter

    /**
     * _binding is nulled in onDestroyView, so binding throws NullPointerException if it is used
     * outside the view's lifetime.
     */
    private var _binding: FragmentPhoneConfirmationBinding? = null
    private val binding get() = _binding!!

    /**
     * Numbers recorded by showPhoneError. They live on the fragment rather than the view, so they
     * survive view recreation.
     */
    private val enteredPhones = ArrayList<String>()

    private var phone = ""

    /**
     * Tracks whether the button's TransitionDrawable is in its enabled state. It is reset in
     * onDestroyView so a newly inflated view starts from the not-enabled state.
     */
    private var isButtonEnabled = false
    private fun setButtonEnabled(allFieldsValid: Boolean) {
        with(binding) {
            // Only changes of state animate: calling with true twice runs startTransition once,
            // and calling with false while already disabled does nothing. This keeps the 200 ms
            // transitions in step with isButtonEnabled.
            if (!isButtonEnabled && allFieldsValid) {
                (getCodeButton.background as TransitionDrawable).startTransition(200)
                getCodeButton.isEnabled = true
                getCodeButton.isClickable = true
                isButtonEnabled = true
            } else if (isButtonEnabled && !allFieldsValid) {
                (getCodeButton.background as TransitionDrawable).reverseTransition(200)
                getCodeButton.isEnabled = false
                getCodeButton.isClickable = false
                isButtonEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreatePhoneConfirmation")
        // Injection happens before super.onCreate, so the fragment's members are already set when
        // the base class's onCreate runs.
        App.appComponent.getCardRegistrationBuilder().setRouter(router).build().inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val trace = FirebasePerformance.startTrace("onInflatePhoneConfirmation")

        _binding = FragmentPhoneConfirmationBinding.inflate(inflater, container, false)

        val view = binding.root

        trace.stop()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isButtonEnabled = false
        _binding = null
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initPhoneConfirmation")

        with(binding) {

            phone = arguments?.getString(ARG_PHONE).toString()

            toolbar.configure(
                title = getString(R.string.phone_confirmation_toolbar_title),
                backButtonListener = { onBackPressed() },
            )

            warningLayout.show()
            warningContainer.message.text =
                getString(R.string.phone_confirmation_screen_phone_required)

            // The presenter receives the text only when it is a valid number, otherwise null. The
            // button is enabled only for a valid number that is not already rejected; for example,
            // after showPhoneError for a number, retyping that same number keeps the button
            // disabled.
            inputPhoneNumberEditText.applyRuPhoneNumberListener(valueListener = { _, s, isPhoneValid ->

                presenter.setPhone(if (isPhoneValid) s else null)

                if (phoneErrorContainer.isVisible()) phoneErrorContainer.hideGone()
                setButtonEnabled(isPhoneValid && !enteredPhones.contains(s))
            })

            // Prefills the field only when the stored argument is not blank.
            phone.takeIf(String::isNotBlank)?.let { inputPhoneNumberEditText.setText(it) }

            inputPhoneNumberEditText.requestFocus()


            showKeyboardFromFragment()


            // Hides any earlier error, then asks the presenter to check the number last passed
            // through setPhone.
            getCodeButton.setOnClickListener {

                if (phoneErrorContainer.isVisible()) {
                    phoneErrorContainer.hideGone()
                }

                presenter.checkPhone()
            }


        }
        trace.stop()
    }

    /**
     * The button label is cleared while the progress indicator shows; hideProgress restores the
     * send-code label.
     */
    override fun showProgress() {
        with(binding) {
            progress.show()
            getCodeButton.clearText()
        }
    }

    override fun hideProgress() {
        with(binding) {
            progress.hideGone()
            getCodeButton.setText(R.string.phone_confirmation_screen_send_code_button_title)
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackScreenShown()
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets { type(statusBars = true) { padding() } }
    }

    /**
     * Returning true marks the back press as handled; the presenter decides where to go.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showError(message: String?) {
        with(binding) {
            phoneErrorMessage.text = message
            phoneErrorContainer.show()
        }
    }

    /**
     * Stores the field's current text so the listener's enteredPhones check blocks this exact
     * number, then disables the button.
     */
    override fun showPhoneError() {
        with(binding) {
            enteredPhones.add(inputPhoneNumberEditText.text.toString())

            setButtonEnabled(false)

            phoneErrorMessageSubtitle.show()
        }
    }

    override fun hidePhoneError() {
        with(binding) {
            phoneErrorMessageSubtitle.hideGone()
        }
    }

    companion object {
        private const val ARG_PHONE = "ARG_PHONE"

        /**
         * The phone travels in the arguments bundle, so onViewReady can read it again after the
         * fragment is recreated.
         */
        fun newInstance(phone: String): PhoneConfirmationFragment {
            return PhoneConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE, phone)
                }
            }
        }
    }
}
