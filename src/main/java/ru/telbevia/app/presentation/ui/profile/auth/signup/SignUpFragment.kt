/*
 * Shows a phone-number sign-up form and forwards each user input to a Moxy presenter, which
 * answers through the SignUpView callbacks: progress, errors, submit-button transitions, links and
 * the consent sheet. onCreate injects dependencies, onCreateView inflates the binding, and init
 * then wires the toolbar, phone field, listeners and VK/Google sign-in. Submit readiness is the
 * phone listener's focus flag combined with the consent checkbox, and it is reported to the
 * presenter as one boolean. The binding exists only between onCreateView and onDestroyView, and
 * requireBinding throws outside that window.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signup

import android.animation.LayoutTransition
import android.graphics.drawable.TransitionDrawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSignUpBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.profile.auth.signup.SignUpPresenter
import ru.telbevia.app.presentation.mvp.profile.auth.signup.SignUpView
import ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils
import ru.telbevia.app.presentation.ui.profile.auth.utils.bindVkAuth
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.app.presentation.utills.filters.applyRuPhoneNumberListener
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.show

/**
 * Implements ConsentSheetCallback so the consent sheet can report confirmation back, and acts as
 * the shared click listener for the checkbox and the submit button.
 */
class SignUpFragment : BaseFragment(), SignUpView, View.OnClickListener, ConsentSheetCallback {

    /**
     * Ui elements.
     */
    private var binding: FragmentSignUpBinding? = null

    /**
     * Written only by the phone value listener's inFocus flag, not by focus events, and read by
     * updateSubmitEnabled.
     */
    private var phoneFocused = false

    /**
     * Read lazily from the arguments set by newInstance, and falls back to an empty string when
     * the arguments or the key are missing.
     */
    private val phone: String by lazy { arguments?.getString(EXTRA_PHONE, "") ?: "" }

    @Inject
    lateinit var googleAuthUtils: GoogleAuthUtils

    @Inject
    @InjectPresenter
    lateinit var presenter: SignUpPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The trace covers only the binding inflation and stops before the root is returned.
        val trace = FirebasePerformance.startTrace("onInflateSignUp")
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        val view = requireBinding().root
        trace.stop()
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateSignUp")
        // Injection runs before super.onCreate so that the lateinit presenter and googleAuthUtils
        // are set before base-class setup can reach them.
        App.appComponent.getAuthBuilder()
            .setRouter(router)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun init() {
        // 'initSignUp' trace measures the time of creating UI components
        val trace = FirebasePerformance.startTrace("initSignUp")

        initViews()
        initToolbar()
        initMenu()
        initPhone()
        initListeners()
        enableLayoutTransitions()
        initVkAuth()
        // The Google button is supplied through a lambda, so it is read from the current binding
        // when it is needed.
        googleAuthUtils.attachAuthCallback(this, presenter) { requireBinding().signInByGoogle }
        trace.stop()
    }

    private fun initViews() {
        val binding = requireBinding()

        binding.signUpByPhoneInput.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }

        binding.privacyPolicyCheckBox.setOnCheckedChangeListener { button, checked ->
            onConsentChecked(button, checked)
        }

        // The first callback passes a clicked link to the presenter, and the second toggles the
        // consent checkbox from its text.
        binding.privacyPolicyTextView.makeLinksClickable(
            { presenter.onLinkClicked(it) },
            {
                val checkBox = requireBinding().privacyPolicyCheckBox
                // performClick fires the click and checked-change listeners, but the box is not
                // pressed then, so onConsentChecked skips onAccessChanged and the next line
                // reports it instead.
                checkBox.performClick()
                presenter.onAccessChanged(checkBox.isChecked)
            }
        )
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        presenter.onFocusChanged(hasFocus)
    }

    private fun onConsentChecked(button: CompoundButton, checked: Boolean) {
        // isPressed separates touch toggles from programmatic ones, so only touch-driven changes
        // reach the presenter from here and none is reported twice.
        if (requireBinding().privacyPolicyCheckBox.isPressed) {
            presenter.onAccessChanged(checked)
        }
        updateSubmitEnabled()
    }

    private fun initVkAuth() {
        bindVkAuth(presenter, requireBinding().signInByVk, null, null)
    }

    private fun updateSubmitEnabled() {
        // For example, focused phone plus checked box sends true, and if either is false it sends
        // false.
        presenter.onFieldsValidityChanged(phoneFocused && requireBinding().privacyPolicyCheckBox.isChecked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, and any requireBinding call after this
        // throws.
        binding = null
    }

    override fun reverseSignUpTransition() {
        val signUpButton = requireBinding().signUpButton
        signUpButton.isClickable = false
        signUpButton.isEnabled = false
        // The cast assumes the button background is a TransitionDrawable, and reversing animates
        // it back to its first layer over 200 ms.
        val transition = signUpButton.background as TransitionDrawable
        transition.reverseTransition(SIGN_UP_BUTTON_TRANSITION_DURATION)
    }

    private fun requireBinding() = binding!!

    /**
     * Initializes listeners for buttons that are on the layout
     */
    private fun initListeners() {
        val binding = requireBinding()
        binding.privacyPolicyCheckBox.setOnClickListener(this)
        binding.signUpButton.setOnClickListener(this)
        // The strict comparison leaves API 21 itself untouched. Clearing the animator removes the
        // button's default press and elevation animation.
        if (SDK_INT > LOLLIPOP) {
            binding.signUpButton.stateListAnimator = null
        }
    }

    override fun onConsentConfirmed() {
        // This fixed link goes through the presenter, like the other links.
        presenter.onLinkClicked("https://shop.example/services/perechen_tretikh_storon/")
    }

    /**
     * Enables animation when the sign up form fields change
     */
    private fun enableLayoutTransitions() {
        // Expects the container to already have a LayoutTransition. CHANGING is off by default,
        // and enabling it also animates size changes within the form.
        requireBinding().container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Sets phone input
     */
    private fun initPhone() {
        val phoneTextField = requireBinding().signUpByPhoneInput
        // When the listener reports the field is not in focus, the presenter's phone is cleared to
        // null, and validity is recomputed on every value.
        phoneTextField.applyRuPhoneNumberListener(valueListener = { _, newValue, inFocus ->
            phoneFocused = inFocus
            presenter.setPhone(if (!inFocus) null else newValue)
            updateSubmitEnabled()
        })
        phoneTextField.imeOptions = EditorInfo.IME_ACTION_DONE
        phoneTextField.isEnabled = true

        // Set after the listener is installed so a prefilled number passes through formatting and
        // reaches the presenter.
        phoneTextField.setText(phone)
    }

    /**
     * Initialize toolbar of fragment
     */
    private fun initToolbar() {
        requireBinding().toolbar.configure(getString(R.string.title_register), null, backButtonVisible = true)
    }

    /**
     * Initialize menu items of toolbar
     */
    private fun initMenu() {
        val toolbar = requireBinding().toolbar
        // if the toolbar has no items previously
        if (toolbar.menu.size() <= 0) {
            toolbar.inflateMenu(R.menu.close_window)
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_close -> {
                        presenter.openSignInScreen()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    companion object {
        /**
         * Returns a new instance of sign up fragment.
         *
         * @return the new instance of sign up fragment
         */

        fun newInstance(phone: String): SignUpFragment {
            val fragment = SignUpFragment()
            val args = Bundle()
            args.putString(EXTRA_PHONE, phone)
            fragment.arguments = args
            return fragment
        }

        private const val EXTRA_PHONE = "EXTRA_PHONE"

        /**
         * Value in milliseconds, shared by the forward and reverse transitions.
         */
        private const val SIGN_UP_BUTTON_TRANSITION_DURATION = 200
    }

    @ProvidePresenter
    fun createPresenter(): SignUpPresenter {
        return presenter
    }

    /**
     * Mirror of reverseSignUpTransition: the button is enabled and its background animates to the
     * second layer.
     */
    override fun startSignUpTransition() {
        val signUpButton = requireBinding().signUpButton
        signUpButton.isClickable = true
        signUpButton.isEnabled = true
        val transition = signUpButton.background as TransitionDrawable
        transition.startTransition(SIGN_UP_BUTTON_TRANSITION_DURATION)
    }

    override fun showError(message: String) {
        val binding = requireBinding()
        // Tied to the view lifecycle, so it waits until the view is started and is cancelled when
        // the view is destroyed. The message stays visible for 3000 ms and is then hidden.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.warningContainer.root.show()
            binding.warningContainer.message.text = message
            this@SignUpFragment.hideKeyboardFromFragment()
            delay(3000)
            binding.warningContainer.root.hideGone()
        }
    }

    override fun hideProgress() {
        requireBinding().signUpProgress.root.hideGone()
    }

    override fun showProgress() {
        requireBinding().signUpProgress.root.show()
    }

    override fun openLinkInBrowser(link: String) {
        openUrl(link)
    }

    override fun showConsentBottomSheetFragment() {
        val descriptionBottomSheetFragment =
            ConsentBottomFragment
                .newInstance(true)
        // Shown on the child fragment manager, tagged with the sheet's simple class name.
        descriptionBottomSheetFragment.show(
            childFragmentManager,
            ConsentBottomFragment::class.simpleName
        )
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always reports the back press as handled and leaves navigation to the presenter.
        return true
    }

    /**
     * Handles a view click.
     *
     * @param v a view which is clicked
     */
    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch.
        when (v?.id) {
            R.id.signUpButton -> {
                presenter.onGetPasswordClicked()
            }
            // The checked-change listener also recomputes validity, so this branch repeats the
            // same call.
            R.id.privacyPolicyCheckBox -> {
                updateSubmitEnabled()
            }
        }
    }
}
