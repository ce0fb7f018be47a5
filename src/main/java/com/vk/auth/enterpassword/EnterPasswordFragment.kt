/*
 * Implements the password-entry step of registration on top of BaseAuthFragment, with
 * EnterPasswordPresenter driving it. Text watchers forward every edit of the two fields to the
 * presenter, which calls back into the show and set methods to render hints, complexity, errors
 * and the submit state. onViewCreated binds views, listeners and keyboard observers, and
 * onDestroyView removes the same listeners and observers and detaches the presenter. Whether the
 * screen is an additional sign-up comes from the arguments built by createArgs and only selects
 * which event screen is reported.
 */
package com.vk.auth.enterpassword

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.R
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.BottomPaddingKeyboardObserver
import com.vk.auth.utils.KeyboardController
import com.vk.auth.utils.OpenKeyboardObserver
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setOnClick
import com.vk.core.extensions.show
import com.vk.core.extensions.textChangeEvents
import com.vk.core.snackbar.VkSnackbar
import com.vk.registration.funnels.RegistrationElementsTracker
import com.vk.registration.funnels.TrackingElement
import com.vk.registration.funnels.TrackingTextWatcher
import com.vk.registration.funnels.viewToFlag
import com.vk.rx.TextViewTextChangeEvent
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.uiDesignBridge
import com.vk.superapp.utils.styledContext

import io.reactivex.rxjava3.core.Observable

open class EnterPasswordFragment : BaseAuthFragment<EnterPasswordPresenter>(),
    EnterPasswordContract.View {
    companion object {
        /**
         * Builds the arguments this fragment needs: onCreate reads the flag back with !!, so a
         * fragment created without these arguments throws there.
         */
        fun createArgs(isAdditionalSignUp: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(KEY_IS_ADDITIONAL_SIGN_UP, isAdditionalSignUp)
            }
        }

        private const val KEY_IS_ADDITIONAL_SIGN_UP = "isAdditionalSignUp"

        /**
         * Bolds the first occurrence of boldText inside text, e.g. text "Weak: too short" and
         * boldText "Weak" give a bold span over 0..4. boldText must occur in text: otherwise
         * indexOf returns -1 and setSpan rejects the negative start.
         */
        private fun makeBoldSpan(text: String, boldText: String): SpannableString {
            val boldStart = text.indexOf(boldText)
            val boldEnd = boldStart + boldText.length
            return SpannableString(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    protected lateinit var rootContainer: View
    protected lateinit var subtitleView: TextView
    protected lateinit var errorView: TextView
    protected lateinit var passwordSmartTextInputLayout: VkAuthPasswordView
    protected lateinit var repeatPasswordSmartTextInputLayout: VkAuthPasswordView
    protected lateinit var passwordView: EditText
    protected lateinit var repeatPasswordView: EditText
    protected lateinit var enterPasswordProgressBarView: VkEnterPasswordProgressBarView
    protected lateinit var titleView: TextView

    private lateinit var scrollingKeyboardObserver: OpenKeyboardObserver
    private var bottomPaddingKeyboardObserver: BottomPaddingKeyboardObserver? = null

    /**
     * Filled from the arguments in onCreate; it decides which event screen getEventScreen reports.
     */
    private var isAdditionalSignUp = false

    // Keeps the repeat field's transformation in sync with the password field
    private val repeatPasswordVisibilityToggle: (Boolean) -> Unit = { visibility ->
        repeatPasswordSmartTextInputLayout.setPasswordTransformationEnabled(visibility)
    }

    // Keeps the password field's transformation in sync with the repeat field
    private val passwordVisibilityToggle: (Boolean) -> Unit = { visibility ->
        passwordSmartTextInputLayout.setPasswordTransformationEnabled(visibility)
    }

    /**
     * Runs while the instance is constructed, after the fields declared above are initialized and
     * before the watchers and trackers below are.
     */
    init {
        setupFragment()
    }

    /**
     * Forwards the whole text after every edit of the password field, including edits made by
     * setPasswords through setText.
     */
    private val passwordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            presenter.onPasswordChanged(editable.toString())
        }
    }

    /**
     * Same as passwordTextWatcher for the repeat field, reporting to onRepeatPasswordChanged.
     */
    private val repeatPasswordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            presenter.onRepeatPasswordChanged(editable.toString())
        }
    }

    /**
     * Registration funnel watchers, attached to the two fields next to the presenter watchers and
     * removed together with them.
     */
    private val passwordTracker = TrackingTextWatcher(
        TrackingElement.Registration.PASSWORD,
        RegistrationElementsTracker
    )

    private val repeatPasswordTracker = TrackingTextWatcher(
        TrackingElement.Registration.PASSWORD_VERIFY,
        RegistrationElementsTracker
    )

    /**
     * A new list is built on each read; the lambdas read the views only when invoked, so they need
     * the view to be created.
     */
    override val trackingElements: List<Pair<TrackingElement.Registration, () -> String?>>
        get() = listOf(
            TrackingElement.Registration.PASSWORD to { passwordView.viewToFlag() },
            TrackingElement.Registration.PASSWORD_VERIFY to { repeatPasswordView.viewToFlag() },
        )

    /**
     * Only the first field feeds this stream; the repeat field reaches the presenter through its
     * text watcher alone.
     */
    override fun getPasswordChanges(): Observable<TextViewTextChangeEvent> = passwordView.textChangeEvents()

    override fun createPresenter(savedInstanceState: Bundle?): EnterPasswordPresenter {
        return EnterPasswordPresenter()
    }

    /**
     * Locking is a no-op here, so the fields and button stay interactive whatever lock is.
     */
    override fun setUiLocked(lock: Boolean) = Unit

    override fun getEventScreen(): SchemeStatSak.EventScreen {
        return if (isAdditionalSignUp) {
            SchemeStatSak.EventScreen.REGISTRATION_PASSWORD_ADD
        } else {
            SchemeStatSak.EventScreen.REGISTRATION_PASSWORD
        }
    }

    /**
     * The flag is read before super.onCreate so it is already set for anything the base class runs
     * there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isAdditionalSignUp = arguments?.getBoolean(KEY_IS_ADDITIONAL_SIGN_UP)!!
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createViewFromLayout(inflater, container, R.layout.r)
    }

    /**
     * Undoes every registration made in onViewCreated, so the next onViewCreated, which adds the
     * same watcher objects to new views, starts clean, and the statically reached
     * KeyboardController drops observers that hold the old views.
     */
    override fun onDestroyView() {
        presenter.detachView()

        passwordSmartTextInputLayout.removeTransformationListener(repeatPasswordVisibilityToggle)
        repeatPasswordSmartTextInputLayout.removeTransformationListener(passwordVisibilityToggle)

        passwordView.removeTextChangedListener(passwordTextWatcher)
        passwordView.removeTextChangedListener(passwordTracker)
        repeatPasswordView.removeTextChangedListener(repeatPasswordTextWatcher)
        repeatPasswordView.removeTextChangedListener(repeatPasswordTracker)
        KeyboardController.removeObserver(scrollingKeyboardObserver)
        bottomPaddingKeyboardObserver?.let { KeyboardController.removeObserver(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootContainer = view.findViewById(R.id.Q1)
        titleView = view.findViewById(R.id.w1)
        subtitleView = view.findViewById(R.id.r1)
        errorView = view.findViewById(R.id.U)
        passwordSmartTextInputLayout = view.findViewById(R.id.K0)
        repeatPasswordSmartTextInputLayout = view.findViewById(R.id.W0)
        passwordView = view.findViewById(R.id.i2)
        repeatPasswordView = view.findViewById(R.id.j2)

        // Each field's visibility listener updates the other field, so showing or hiding one
        // password shows or hides both.
        passwordSmartTextInputLayout.addTransformationListener(repeatPasswordVisibilityToggle)
        repeatPasswordSmartTextInputLayout.addTransformationListener(passwordVisibilityToggle)

        // Default background; showEqualityError and showMinLengthError replace it on both fields.
        passwordView.setBackgroundResource(R.drawable.g)
        repeatPasswordView.setBackgroundResource(R.drawable.g)

        passwordView.addTextChangedListener(passwordTextWatcher)
        passwordView.addTextChangedListener(passwordTracker)
        repeatPasswordView.addTextChangedListener(repeatPasswordTextWatcher)
        repeatPasswordView.addTextChangedListener(repeatPasswordTracker)

        enterPasswordProgressBarView = view.findViewById(R.id.T0)
        // Needs the progress bar bound on the line above and the presenter's minimum length, and
        // runs before attachView.
        showMinLengthHint()

        getContinueButton()?.setOnClick {
            presenter.onContinueClick()
        }

        // The keyboard opens only on first creation, not when the view is restored from saved
        // state.
        if (savedInstanceState == null) {
            AuthUtils.showKeyboard(passwordView)
        }

        // Attached after all watchers and views are bound and before isComplexityCheckEnabled is
        // queried.
        presenter.attachView(this)
        // Either the complexity indicator or the repeat field is shown
        if (presenter.isComplexityCheckEnabled()) {
            repeatPasswordSmartTextInputLayout.hide()
            enterPasswordProgressBarView.show()
        } else {
            repeatPasswordSmartTextInputLayout.show()
            enterPasswordProgressBarView.hide()
        }

        // Kept in a nullable field; onDestroyView removes it only if it is set.
        bottomPaddingKeyboardObserver = BottomPaddingKeyboardObserver(rootContainer)
            .also { KeyboardController.addObserver(it) }

        // When the keyboard opens, scrolls the scroll view to y equal to the continue button's
        // bottom edge; does nothing if the button or the scroll view is null.
        scrollingKeyboardObserver = OpenKeyboardObserver(getScrollView()) {
            getContinueButton()?.let { button -> getScrollView()?.scrollTo(0, button.bottom) }
        }.also { KeyboardController.addObserver(it) }
    }

    /**
     * Without a continue button the call does nothing.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        getContinueButton()?.setEnabled(isEnabled)
    }

    /**
     * setText fires the text watchers, so the presenter receives onPasswordChanged and then
     * onRepeatPasswordChanged with these values.
     */
    override fun setPasswords(password: String, repeatedPassword: String) {
        passwordView.setText(password)
        repeatPasswordView.setText(repeatedPassword)
    }

    /**
     * Resets the indicator to the hint state: text formatted with presenter.minPasswordLength,
     * color from attribute G, progress 0.
     */
    override fun showMinLengthHint() {
        val resources = resources
        val text = resources.getString(R.string.j0, presenter.minPasswordLength)

        val color = requireContext().resolveColor(R.attr.G)

        enterPasswordProgressBarView.setText(text)
        enterPasswordProgressBarView.setTextColor(color)
        enterPasswordProgressBarView.setProgress(0)
    }

    /**
     * The complexity methods share one pattern: a title string is formatted into the message and
     * bolded by makeBoldSpan, which needs the formatted message to contain the title; message, a
     * fixed number and a themed color then go to the progress bar's a. Here the message is g0 with
     * the title and normalText.
     */
    override fun showNormalComplexity(normalText: String) {
        val resources = resources
        val complexityTitle = resources.getString(R.string.f0)
        val complexityMessage = resources.getString(R.string.g0, complexityTitle, normalText)
        val color = requireContext().resolveColor(R.attr.r)
        val spannable = makeBoldSpan(complexityMessage, complexityTitle)
        enterPasswordProgressBarView.a(spannable, 65, color)
    }

    /**
     * Uses h0 with only the title, so no detail text follows it.
     */
    override fun showOkComplexity() {
        val resources = resources
        val complexityTitle = resources.getString(R.string.i0)
        val complexityMessage = resources.getString(R.string.h0, complexityTitle)
        val color = requireContext().resolveColor(R.attr.q)
        val spannable = makeBoldSpan(complexityMessage, complexityTitle)
        enterPasswordProgressBarView.a(spannable, 100, color)
    }

    /**
     * Same format g0 as showNormalComplexity with its own title; shares color t and the number 20
     * with showErrorComplexity.
     */
    override fun showInvalidComplexity(invalidText: String) {
        val resources = resources
        val complexityTitle = resources.getString(R.string.e0)
        val complexityMessage = resources.getString(R.string.g0, complexityTitle, invalidText)
        val color = requireContext().resolveColor(R.attr.t)
        val spannable = makeBoldSpan(complexityMessage, complexityTitle)
        enterPasswordProgressBarView.a(spannable, 20, color)
    }

    /**
     * Differs from showInvalidComplexity only in the title string.
     */
    override fun showErrorComplexity(errorText: String) {
        val resources = resources
        val complexityTitle = resources.getString(R.string.d0)
        val complexityMessage = resources.getString(R.string.g0, complexityTitle, errorText)
        val color = requireContext().resolveColor(R.attr.t)
        val spannable = makeBoldSpan(complexityMessage, complexityTitle)
        enterPasswordProgressBarView.a(spannable, 20, color)
    }

    /**
     * Does nothing when the fragment has no context; the styled context is used both to resolve
     * the icon color and to build the snackbar.
     */
    override fun showErrorSnackbar(errorText: String) {
        context?.let { baseContext ->
            val context = baseContext.styledContext()
            val color = context.resolveColor(R.attr.p)

            VkSnackbar.Builder(context, uiDesignBridge.isDarkTheme())
                .setMessage(errorText)
                .setIcon(R.drawable.E)
                .setIconColor(color)
                .build()
                .show()
        }
    }

    /**
     * Marks both fields with the error background and shows the message below them; the default
     * background g is set in onViewCreated.
     */
    override fun showEqualityError() {
        val errorMessage = getString(R.string.k0)

        passwordView.setBackgroundResource(R.drawable.e)
        repeatPasswordView.setBackgroundResource(R.drawable.e)
        errorView.visibility = View.VISIBLE
        errorView.text = errorMessage
    }

    /**
     * Same marking as showEqualityError, with the minimum length formatted into the message.
     */
    override fun showMinLengthError(minLength: Int) {
        val errorText = getString(R.string.l0, minLength)

        passwordView.setBackgroundResource(R.drawable.e)
        repeatPasswordView.setBackgroundResource(R.drawable.e)
        errorView.visibility = View.VISIBLE
        errorView.text = errorText
    }
}
