/*
 * Shows the existing profile with a password field. Each edit is forwarded to the presenter, which
 * clears the error and recomputes the login lock. showError and clearError toggle both the field
 * background and the error text. initViews registers two keyboard observers with
 * KeyboardController: one scrolls to the login button, and the other is built on the root
 * container. Both are removed in onDestroyView and again in releaseObservers. After setup, a
 * posted task opens the keyboard on the password field.
 */
package com.vk.auth.existingprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.vk.auth.common.R
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.BottomPaddingKeyboardObserver
import com.vk.auth.utils.KeyboardController
import com.vk.auth.utils.OpenKeyboardObserver
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class ExistingProfileNeedPasswordFragment : BaseExistingProfileFragment() {

    override val layoutId: Int = R.layout.existing_profile_need_password_fragment

    private var autoFocusEnabled: Boolean = true

    private lateinit var rootContainer: View
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView

    private lateinit var scrollingKeyboardObserver: OpenKeyboardObserver
    private var bottomPaddingKeyboardObserver: BottomPaddingKeyboardObserver? = null

    private fun ExistingProfileNeedPasswordFragment.focusPasswordField() =
        AuthUtils.showKeyboard(passwordView)

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT

    /**
     * Called from the base onDestroy; it also detaches the text watcher so later edits no longer
     * reach the presenter.
     */
    override fun releaseObservers() {
        KeyboardController.removeObserver(scrollingKeyboardObserver)
        bottomPaddingKeyboardObserver?.let { KeyboardController.removeObserver(it) }
        passwordView.removeTextChangedListener(passwordTextWatcher)
    }

    override fun bindData() {
        avatarController.loadUrl(data.profileInfo.avatarUrl, VkAuthViewUtils.createAvatarParams(requireContext()))
        nameView.text = data.profileInfo.name
        // The button label is a format string filled with the profile name.
        loginButton.text = getString(R.string.existing_profile_login_as, data.profileInfo.name)
    }

    override fun onDestroyView() {
        KeyboardController.removeObserver(scrollingKeyboardObserver)
        bottomPaddingKeyboardObserver?.let {
            KeyboardController.removeObserver(it)
        }
        super.onDestroyView()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        rootContainer = view.findViewById(R.id.existing_profile_need_password_container)
        // scrollView is inherited and nullable, hence the safe call in the keyboard callback
        // below.
        scrollView = view.findViewById<NestedScrollView>(R.id.scroll_view)

        val openBottomSheetContainer: VkAuthPasswordView = view.findViewById(R.id.password_container)
        val forgetPassword: View = view.findViewById(R.id.existing_profile_fragment_forget_password)
        passwordView = view.findViewById(R.id.vk_password)
        // The watcher is attached before the presenter's attachView. As a result, the setText in
        // fillCredentials fires afterTextChanged, which sends the same value back through
        // onPasswordChanged.
        passwordView.addTextChangedListener(passwordTextWatcher)
        errorView = view.findViewById(R.id.auth_existing_profile_error)

        forgetPassword.setOnClickListenerWithLock { presenter.onForgetPassword() }

        // When the keyboard opens, this scrolls so the login button's bottom edge lines up with
        // the top of the scroll view.
        scrollingKeyboardObserver = OpenKeyboardObserver(scrollView) {
            scrollView?.scrollTo(0, loginButton.bottom)
        }.also {
            KeyboardController.addObserver(it)
        }
        bottomPaddingKeyboardObserver =
            BottomPaddingKeyboardObserver(rootContainer).also {
                KeyboardController.addObserver(it)
            }

        // Posting defers focusing until the current setup pass finishes and the view is attached,
        // so showKeyboard acts on a live view.
        view.post {
            focusPasswordField()
        }
    }

    override fun clearError() {
        passwordView.setBackgroundResource(R.drawable.password_background)
        errorView.setGone()
    }

    override fun fillCredentials(login: String, password: String?) {
        // For a non-null password the cursor goes to its end, e.g. "abc" puts the selection at 3;
        // null empties the field.
        if (password != null) {
            passwordView.setText(password)
            passwordView.setSelection(password.length)
        } else {
            passwordView.setText("")
        }
    }

    override fun showError(error: String) {
        // clearError reverses both this background change and the error visibility.
        passwordView.setBackgroundResource(R.drawable.password_error_background)
        errorView.setVisible()
        errorView.text = error
    }

    override fun setPasswordLocked(lock: Boolean) {
        // Locks only the field; the login button is locked separately by setInputLocked.
        passwordView.isEnabled = !lock
    }

    /**
     * Only afterTextChanged is used; it sends the whole current text on every edit.
     */
    private val passwordTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.onPasswordChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // do nothing
        }
    }
}
