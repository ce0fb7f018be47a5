/*
 * Shows the full-screen password step and forwards password edits and button clicks to
 * FullscreenPasswordPresenter, which is built from the FullscreenPasswordData in the arguments.
 * onViewCreated binds the views and installs the text watcher and keyboard observer before it
 * attaches the presenter, so the views exist before the presenter calls back. onDestroyView
 * removes the watcher and the observer again. Edits reach the presenter through afterTextChanged.
 * The presenter drives error display, locking, the subtitle and the verify-by-phone option through
 * the view methods.
 */
package com.vk.auth.fullscreenpassword

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.BottomPaddingKeyboardObserver
import com.vk.auth.utils.KeyboardController
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.palette.VkThemeHelperBase
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class FullscreenPasswordFragment : LandingFragment<FullscreenPasswordContract.Presenter>(), FullscreenPasswordContract.View {

    private lateinit var rootContainer: View
    private lateinit var subtitle: TextView
    private lateinit var passwordContainer: VkAuthPasswordView
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView
    private lateinit var forgetPassword: TextView
    private lateinit var verifyByPhone: View

    private var keyboardObserver: BottomPaddingKeyboardObserver? = null

    /**
     * Returns null when the arguments hold no data under ARG_PASSWORD_DATA. requireArguments
     * throws if the fragment has no arguments at all, so the fragment expects arguments built by
     * createArguments.
     */
    protected fun getPasswordData(): FullscreenPasswordData? {
        return requireArguments().getParcelable(ARG_PASSWORD_DATA)
    }

    override fun createPresenter(savedInstanceState: Bundle?): FullscreenPasswordPresenter {
        return FullscreenPasswordPresenter(getPasswordData())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createLandingView(inflater, null, R.layout.fullscreen_password_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootContainer = view.findViewById(R.id.fullscreen_password_root_contrainer)
        subtitle = view.findViewById(R.id.sub_title)
        passwordContainer = view.findViewById(R.id.password_container)
        forgetPassword = view.findViewById(R.id.fullscreen_password_forget_password)
        forgetPassword.setOnClickListener(::onForgotPasswordClick)
        passwordView = view.findViewById(R.id.vk_password)
        passwordView.addTextChangedListener(passwordTextWatcher)
        errorView = view.findViewById(R.id.error_message)
        verifyByPhone = view.findViewById(R.id.verify_by_phone)
        verifyByPhone.setOnClickListener(::onVerifyByPhoneClick)
        // continueButton is nullable, so the listener is set only when it exists.
        continueButton?.setOnClickListener(::onContinueClick)

        // Kept in a field so that onDestroyView removes this same instance from KeyboardController
        // and the destroyed view does not stay registered.
        keyboardObserver = BottomPaddingKeyboardObserver(rootContainer).also {
            KeyboardController.addObserver(it)
        }

        AuthUtils.preparePasswordInput(passwordView)

        presenter.attachView(this)
    }

    override fun onDestroyView() {
        keyboardObserver?.let { KeyboardController.removeObserver(it) }
        passwordView.removeTextChangedListener(passwordTextWatcher)
        super.onDestroyView()
    }

    override fun showSubtitle(publicLogin: String, isLoginPhone: Boolean) {
        val placeholder = if (isLoginPhone) {
            getString(R.string.fullscreen_password_subtitle_suffix_phone)
        } else {
            getString(R.string.fullscreen_password_subtitle_suffix_email)
        }
        val fullText = getString(R.string.fullscreen_password_subtitle, placeholder, publicLogin)

        // Finds the login inside the formatted text so that only that part is colored, and only
        // its first occurrence. Example: a 5-character login at index 12 gives a span from 12 to
        // 17, with the end excluded.
        val start = fullText.indexOf(publicLogin)
        val end = start + publicLogin.length

        val spannedBuilder = SpannableStringBuilder(fullText)
        // The highlight color is resolved from a theme attribute, so it follows the current theme.
        val color = VkThemeHelperBase.resolveColor(requireContext(), R.attr.login_highlight_color)
        spannedBuilder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        subtitle.text = spannedBuilder
    }

    override fun setPassword(password: String) {
        passwordView.setText(password)
    }

    override fun showVerifyByPhoneOption() {
        // When verifying by phone is offered, the separate button is shown and the
        // forgot-password text switches to the alternative wording.
        verifyByPhone.setVisible()
        forgetPassword.setText(R.string.fullscreen_password_forget_password_alt)
    }

    override fun hideError() {
        passwordContainer.setPasswordBackgroundId(R.drawable.password_background)
        errorView.setGone()
    }

    override fun showError() {
        passwordContainer.setPasswordBackgroundId(R.drawable.password_background_error)
        errorView.setVisible()
    }

    override fun setUiLocked(lock: Boolean) {
        // Unlocking does not by itself enable continue. For example, lock=false with a password
        // the presenter reports as invalid still gives false.
        continueButton?.isEnabled = !lock && presenter.isPasswordValid()
        verifyByPhone.isEnabled = !lock
    }

    override fun setLocked(locked: Boolean) {
        // Unlike setUiLocked, this ignores password validity and leaves verify-by-phone untouched.
        continueButton?.isEnabled = !locked
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.AUTH_PASSWORD

    private fun onForgotPasswordClick(v: View) {
        presenter.onForgotPasswordClick()
    }

    private fun onVerifyByPhoneClick(v: View) {
        presenter.onVerifyByPhoneClick()
    }

    private fun onContinueClick(v: View) {
        presenter.onContinueClick()
    }

    /**
     * Only afterTextChanged reports, and it passes the whole current text. Each edit, including
     * one made by setPassword, sends the full password to the presenter.
     */
    private val passwordTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            presenter.onPasswordChanged(s.toString())
        }
    }

    companion object {

        const val ARG_PASSWORD_DATA = "FULLSCREEN_PASSWORD_DATA"

        /**
         * Bundle(1) is sized for the single entry, which getPasswordData reads back.
         */
        fun createArguments(data: FullscreenPasswordData): Bundle {
            return Bundle(1).apply {
                putParcelable(ARG_PASSWORD_DATA, data)
            }
        }

    }
}
