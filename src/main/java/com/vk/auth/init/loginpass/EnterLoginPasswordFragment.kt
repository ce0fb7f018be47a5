/*
 * Runs the sign-in screen where the user types a login and a password. Two text watchers copy
 * every edit into the presenter's login and password. The login button, the keyboard's Go action,
 * the forgot-password links and the OAuth buttons all call presenter methods. AlignmentHelper
 * calls back when the keyboard is shown or hidden, and the fragment then moves the form container
 * and resizes the logo. The arguments bundle, written by the companion helpers, carries the
 * close-button flag and a login to prefill. The presenter is attached only after every view and
 * listener is set up, and onDestroyView undoes the listeners in pairs before calling super.
 */
package com.vk.auth.init.loginpass

import android.animation.LayoutTransition
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import com.vk.auth.AlignmentHelper
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkAuthIncorrectLoginView
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkOAuthContainerView
import com.vk.auth.utils.AuthUtils
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.hideView
import com.vk.core.extensions.showView
import com.vk.registration.funnels.RegistrationElementsTracker
import com.vk.registration.funnels.TrackingElement
import com.vk.registration.funnels.TrackingTextWatcher
import com.vk.registration.funnels.viewToFlag
import com.vk.stat.sak.scheme.SchemeStatSak

open class EnterLoginPasswordFragment :
    LandingFragment<EnterLoginPasswordPresenter>(),
    LoginPassView {

    private var withCloseButton: Boolean = false
    private lateinit var screenContainer: ConstraintLayout
    private lateinit var titleView: TextView
    private lateinit var loginPasswordContainer: ViewGroup

    private lateinit var loginEditText: EditText
    private lateinit var passEditText: EditText

    private lateinit var loginButton: View

    private lateinit var passwordContainer: VkAuthPasswordView
    private lateinit var incorrectLoginView: VkAuthIncorrectLoginView
    private lateinit var oauthContainer: VkOAuthContainerView

    /**
     * These tracking watchers are separate from the presenter watchers below. They are added to
     * the same two fields and removed alongside them in onDestroyView.
     */
    private val loginTrackingWatcher = TrackingTextWatcher(TrackingElement.Registration.PHONE_NUMBER, RegistrationElementsTracker, SchemeStatSak.TypeRegistrationItem.EventType.LOGIN_TAP)
    private val passwordTrackingWatcher = TrackingTextWatcher(TrackingElement.Registration.PASSWORD, RegistrationElementsTracker, SchemeStatSak.TypeRegistrationItem.EventType.PASSW_TAP)

    /**
     * afterTextChanged also fires on programmatic setText, so fillCredentials pushes the prefilled
     * login into the presenter as well.
     */
    private val loginTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.login = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private val passwordTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.password = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * Both sizes are lazy because resources need an attached context. They are read only by the
     * keyboard callbacks: raised when the keyboard shows, centered when it hides.
     */
    private val centeredLogoSize by lazy { resources.getDimensionPixelSize(R.dimen.a) }
    private val raisedLogoSize by lazy { resources.getDimensionPixelSize(R.dimen.b) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(inflater, container, R.layout.p)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reapplies the current keyboard state after a rotation or other configuration change. The
        // cast assumes the root view is a ViewGroup.
        AlignmentHelper.applyKeyboardState(view as ViewGroup)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to false when there are no arguments or the key is absent.
        withCloseButton = arguments?.getBoolean("WITH_CLOSE_BUTTON") ?: false
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = view.findViewById<NestedScrollView>(R.id.l)

        screenContainer = view.findViewById(R.id.E)
        titleView = view.findViewById(R.id.w1)
        loginPasswordContainer = view.findViewById(R.id.A0)

        loginEditText = view.findViewById(R.id.O)
        passEditText = view.findViewById(R.id.i2)

        loginButton = view.findViewById(R.id.G)

        passwordContainer = view.findViewById(R.id.J0)
        incorrectLoginView = view.findViewById(R.id.n0)
        oauthContainer = view.findViewById(R.id.R)

        incorrectLoginView.setResetClickListener {
            presenter.onForgotPasswordClick()
        }

        // The autofill APIs exist only from API 26, so older devices skip marking the password
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            passEditText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_AUTO
            passEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }

        // The title shows the client app name only when both the UI info and its appName are
        // non-null. Otherwise the title view is hidden.
        AuthLibBridge.getClientUiInfo()?.appName?.let { appName ->
            titleView.text = appName
            showView(titleView)
        } ?: hideView(titleView)

        loginEditText.addTextChangedListener(loginTextWatcher)
        passEditText.addTextChangedListener(passwordTextWatcher)

        // Go submits only while the login button is enabled, so it honours the same lock as
        // setInputLocked. Returning false hands any other action back to the system.
        passEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO && loginButton.isEnabled) {
                presenter.authenticate()
                true
            } else false
        }

        loginEditText.addTextChangedListener(loginTrackingWatcher)
        passEditText.addTextChangedListener(passwordTrackingWatcher)

        loginButton.setOnClickListener {
            presenter.authenticate()
        }

        passwordContainer.setForgotPasswordClickListener(
            { presenter.onForgotPasswordClick() },
            true
        )

        oauthContainer.setOAuthServiceClickListener { oAuthService ->
            presenter.authWithOAuthService(oAuthService)
        }

        // A missing login becomes "", and the password field is always cleared on first display.
        val login = arguments?.getString("LOGIN").orEmpty()
        toolbar?.setNavigationIconVisible(withCloseButton)
        fillCredentials(login, "")

        (view as? ViewGroup)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        // This registration is paired with AlignmentHelper.detach in onDestroyView.
        AlignmentHelper.attach(
            view as ViewGroup,
            { onKeyboardShown() },
            { onKeyboardHidden() }
        )
        if (authUiManager.shouldHideToolbarPicture(requireContext())) {
            toolbar?.setPicture(null)
        }
        // Attaching last means any call the presenter makes back into this view finds every
        // lateinit field already set. Reading one earlier would throw.
        presenter.attachView(this)
    }

    /**
     * Watchers and the keyboard helper are released while the views still exist, before super
     * tears the view down.
     */
    override fun onDestroyView() {
        loginEditText.removeTextChangedListener(loginTextWatcher)
        passEditText.removeTextChangedListener(passwordTextWatcher)

        loginEditText.removeTextChangedListener(loginTrackingWatcher)
        passEditText.removeTextChangedListener(passwordTrackingWatcher)

        AlignmentHelper.detach(view as ViewGroup)

        super.onDestroyView()
    }

    /**
     * A bias of 1 pushes the form container (R.id.A0) to the bottom of its constraints, and the
     * logo shrinks to the raised size.
     */
    protected open fun onKeyboardShown() {
        with(ConstraintSet()) {
            clone(screenContainer)
            setVerticalBias(R.id.A0, 1f)
            applyTo(screenContainer)
        }
        screenContainer.requestLayout()
        val size = raisedLogoSize
        imageView?.layoutParams?.apply {
            width = size
            height = size
        }
        imageView?.requestLayout()
        // Posted so the scroll runs after the pending layout pass, when
        // loginPasswordContainer.bottom reflects the new position.
        scrollView?.post {
            scrollView?.scrollTo(0, loginPasswordContainer.bottom)
        }
        presenter.hideProgress()
    }

    /**
     * The reverse of onKeyboardShown: a bias of 0.5 recentres the form and the logo grows back to
     * the centered size.
     */
    protected open fun onKeyboardHidden() {
        presenter.showProgress()
        with(ConstraintSet()) {
            clone(screenContainer)
            setVerticalBias(R.id.A0, 0.5f)
            applyTo(screenContainer)
        }
        screenContainer.requestLayout()
        val size = centeredLogoSize
        imageView?.layoutParams?.apply {
            width = size
            height = size
        }
        imageView?.requestLayout()
    }

    override fun createPresenter(savedInstanceState: Bundle?) =
        EnterLoginPasswordPresenter(AuthLibBridge.getCredentialsManager()?.createLoader(this))

    override fun showPasswordField() {
        showView(incorrectLoginView)
    }

    /**
     * The negative button and a cancel (back press or outside touch) both run
     * onDenyOrCancelAction.
     */
    override fun showUseCredentialsDialog(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit) {
        VkBaseAlertDialog.Builder(requireContext())
            .setMessage(R.string.E0)
            .setPositiveButton(R.string.G0) { _, _ -> onConfirmAction() }
            .setNegativeButton(R.string.F0) { _, _ -> onDenyOrCancelAction() }
            .setOnCancelListener { onDenyOrCancelAction() }
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * A null password clears the field, while a non-null one is set with the caret at its end. For
     * example, login "abc" leaves the selection at 3.
     */
    override fun fillCredentials(login: String, password: String?) {
        loginEditText.setText(login)
        loginEditText.setSelection(login.length)

        if (password != null) {
            passEditText.setText(password)
            passEditText.setSelection(password.length)
        } else {
            passEditText.setText("")
        }
    }

    /**
     * Writes into the existing arguments so the new login survives recreation. If arguments are
     * null nothing is stored, but the fields are still refilled.
     */
    fun updateLogin(login: String) {
        arguments.putLoginArguments(withCloseButton, login)

        toolbar?.setNavigationIconVisible(withCloseButton)
        fillCredentials(login, "")
    }

    override fun hideCredentialsOption() {
        AuthUtils.showKeyboard(loginEditText)
    }

    /**
     * Locks only the button. setInputsLocked below covers the OAuth container and both text fields
     * but leaves the button alone.
     */
    override fun setInputLocked(lock: Boolean) {
        loginButton.setEnabled(!lock)
    }

    override fun setInputsLocked(lock: Boolean) {
        val isEnabled = !lock
        oauthContainer.setEnabled(isEnabled)
        loginEditText.isEnabled = isEnabled
        passEditText.isEnabled = isEnabled
    }

    override fun showOAuthServices(services: List<VkOAuthService>) {
        oauthContainer.setOAuthServices(services)
    }

    /**
     * visible = true shows the OAuth container and false hides it.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (visible) showView(oauthContainer) else hideView(oauthContainer)
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.HAVE_ACCOUNT_CREDENTIALS

    /**
     * The login is reported as raw text, but the password is reported only through viewToFlag.
     */
    override fun getTrackingElements(): List<Pair<TrackingElement.Registration, () -> String>> = listOf(
        TrackingElement.Registration.PHONE_NUMBER to { loginEditText.text.toString() },
        TrackingElement.Registration.PASSWORD to { passEditText.viewToFlag() }
    )

    companion object {
        // The capacity of 2 matches the two keys that putLoginArguments writes.
        fun createArguments(withCloseButton: Boolean, login: String): Bundle =
            Bundle(2).apply { putLoginArguments(withCloseButton, login) }

        private fun Bundle?.putLoginArguments(withCloseButton: Boolean, login: String) {
            this?.putBoolean("WITH_CLOSE_BUTTON", withCloseButton)
            this?.putString("LOGIN", login)
        }
    }
}
