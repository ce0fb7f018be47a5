/*
 * Shows the screen where a user links a Russian phone number and accepts a privacy policy. It acts
 * as the Moxy view for LinkPhonePresenter. Phone input, checkbox changes, link taps and button
 * clicks go to the presenter. The presenter answers through the LinkPhoneView methods to show
 * progress, errors, the consent sheet and the button's background transition. The presenter is
 * injected in onCreate, views are wired in init, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.auth.linkphone

import android.animation.LayoutTransition
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentLinkPhoneBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.profile.auth.linkphone.LinkPhonePresenter
import ru.telbevia.app.presentation.mvp.profile.auth.linkphone.LinkPhoneView
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentBottomFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentSheetCallback
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.app.presentation.utills.filters.applyRuPhoneNumberListener
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.show

class LinkPhoneFragment : BaseFragment(), LinkPhoneView, View.OnClickListener, ConsentSheetCallback {

    @InjectPresenter
    lateinit var presenter: LinkPhonePresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: FragmentLinkPhoneBinding? = null
    private val binding: FragmentLinkPhoneBinding
        get() = _binding!!

    /**
     * Set from the phone listener's filled flag, not from focus changes.
     */
    private var isPhoneInputFocused = false

    /**
     * The button is enabled only when the number is complete and the policy box is checked; a
     * complete number with an unchecked box gives false.
     */
    private fun refreshState() {
        val isEnabled = isPhoneInputFocused && binding.privacyPolicyCheckBox.isChecked
        presenter.updateButtonState(isEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle step below sits inside its own Firebase Performance trace, stopped when
        // the step ends.
        val phoneFirebaseTracer = FirebasePerformance.startTrace("onCreateLinkPhone")

        // Injection runs before super.onCreate so the presenter field, which providePresenter
        // returns as is, is filled before the base class creates anything.
        App.appComponent
            .getAuthBuilder()
            .setRouter(router)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        phoneFirebaseTracer.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val phoneFirebaseTracer = FirebasePerformance.startTrace("onInflateLinkPhone")
        _binding = FragmentLinkPhoneBinding.inflate(inflater, container, false)

        val root = binding.root
        phoneFirebaseTracer.stop()

        return root
    }

    override fun init() {
        val initViewsTrace = FirebasePerformance.startTrace("initLinkPhone")
        setupPrivacyText()
        setupToolbar()
        setupInput()
        setupButtons()
        setupAnimations()
        setupCheckboxes()
        initViewsTrace.stop()
    }

    private fun setupAnimations() {
        binding.container.apply {
            layoutTransition.apply {
                // CHANGING also animates the container's children shifting when siblings change
                // size, for example when the warning or progress appears.
                enableTransitionType(LayoutTransition.CHANGING)
            }
        }
    }

    private fun setupCheckboxes() {
        binding.privacyPolicyCheckBox.apply {
            // The checkbox has two listeners: this one reports the checked value to the presenter,
            // and the click listener set in setupButtons recomputes the button state.
            setOnCheckedChangeListener { _, isChecked ->
                presenter.onPrivacyPolicyChecked(isChecked)
            }
        }
    }

    private fun setupButtons() {
        binding.apply {
            privacyPolicyCheckBox.setOnClickListener(this@LinkPhoneFragment)

            getSmsCodeButton.setOnClickListener(this@LinkPhoneFragment)
            // stateListAnimator exists from API 21; clearing it drops the button's press elevation
            // animation.
            if (Build.VERSION.SDK_INT > 21) {
                getSmsCodeButton.stateListAnimator = null
            }
        }
    }

    private fun setupInput() {
        with(binding.linkPhoneInput) {
            // A partial number is sent to the presenter as null, so the presenter only ever holds
            // a complete phone.
            applyRuPhoneNumberListener(
                valueListener = { _, text, isInputFilled ->
                    isPhoneInputFocused = isInputFilled
                    presenter.setPhone(if (isInputFilled) text else null)
                    refreshState()
                }
            )

            // The keyboard shows a done action instead of moving to a next field.
            imeOptions = EditorInfo.IME_ACTION_DONE
            isEnabled = true
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            configure(
                title = getString(R.string.link_phone_title),
            )
        }

        with(binding.toolbar) {
            // The menu is inflated only when empty, so a repeated call does not add a second close
            // item.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener {
                    // Returning true consumes the close tap; other items fall through as
                    // unhandled.
                    if (it.itemId == R.id.action_close) {
                        presenter.onSkipClicked()
                        return@setOnMenuItemClickListener true
                    }
                    false
                }
            }
        }
    }

    private fun setupPrivacyText() {
        binding.apply {
            privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
            // Link taps go to the presenter; taps elsewhere on the text toggle the checkbox
            // through performClick, which fires both checkbox listeners.
            privacyPolicyTextView.makeLinksClickable(
                onLinkClick = { link: String ->
                    presenter.onLinkClicked(link)
                },
                onClick = {
                    binding.privacyPolicyCheckBox.performClick()
                }
            )
        }
    }

    /**
     * The button and the spinner swap places, so the button cannot be pressed again while progress
     * shows.
     */
    override fun showProgress() {
        binding.apply {
            getSmsCodeButton.hideGone()
            linkPhoneProgress.root.show()
        }
    }

    override fun hideProgress() {
        binding.apply {
            getSmsCodeButton.show()
            linkPhoneProgress.root.hideGone()
        }
    }

    // Shows the warning for three seconds, then hides it again
    override fun showError(message: String) {
        with(binding) {
            // The coroutine is tied to the view's lifecycle and waits while the view is below
            // STARTED, so the delay and hiding stop with the view.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                warningContainer.root.show()
                warningContainer.message.text = message
                this@LinkPhoneFragment.hideKeyboardFromFragment()
                delay(3000)
                warningContainer.root.hideGone()
            }
        }
    }

    override fun showConsentBottomSheetFragment() {
        ConsentBottomFragment.newInstance().show(
            childFragmentManager,
            ConsentBottomFragment::class.simpleName
        )
    }

    override fun startSignUpTransition() {
        // The button background must be a TransitionDrawable or this cast throws; startTransition
        // fades to its second layer over TRANSITION_DURATION.
        val background = binding.getSmsCodeButton.background as TransitionDrawable
        background.startTransition(TRANSITION_DURATION)
    }

    override fun reverseSignUpTransition() {
        val background = binding.getSmsCodeButton.background as TransitionDrawable
        // Fades back to the first layer over the same duration.
        background.reverseTransition(TRANSITION_DURATION)
    }

    override fun openLinkInBrowser(link: String) {
        this.openUrl(link)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.getSmsCodeButton -> {
                // Passes the checkbox state at click time, so the presenter decides whether to ask
                // for consent or continue.
                presenter.onGetPasswordClicked(binding.privacyPolicyCheckBox.isChecked)
            }
            R.id.privacyPolicyCheckBox -> {
                refreshState()
            }
            R.id.privacyPolicyTextView -> {
                binding.privacyPolicyCheckBox.performClick()
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): LinkPhonePresenter = presenter

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks back as handled here; the presenter decides where to navigate.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the button state with the current input and checkbox each time the screen
        // returns to the foreground.
        refreshState()
    }

    override fun onConsentConfirmed() {
        // Confirming consent in the bottom sheet opens the fixed policy address through the same
        // presenter path as a tapped link.
        presenter.onLinkClicked(PRIVACY_POLICY_URL)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment itself
        // stays alive.
        _binding = null
    }

    companion object {
        private const val PRIVACY_POLICY_URL =
            "https://shop.example/services/perechen_tretikh_storon/"
        /**
         * In milliseconds, the unit TransitionDrawable expects.
         */
        private const val TRANSITION_DURATION = 200
    }
}
