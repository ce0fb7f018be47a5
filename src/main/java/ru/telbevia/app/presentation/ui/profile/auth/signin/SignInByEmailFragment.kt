/*
 * Runs the email-and-password sign-in screen on Moxy MVP. Text changes and clicks go to
 * SignInByEmailPresenter, which checks them and answers through the SignInByEmailView overrides
 * here: toggling the sign-in button transition, showing errors, progress and password visibility.
 * Both fields are copied into email and password on every change, so each check sees the latest
 * value of both. Dagger injection in onCreate has to come before super.onCreate. init() wires
 * listeners, toolbar, menu and social sign-in, and onDestroyView writes the copied text back into
 * the fields before releasing the binding.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin

import android.animation.LayoutTransition
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.databinding.FragmentSignInByEmailBinding
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailPresenter
import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailView
import ru.telbevia.app.presentation.ui.profile.auth.base.AuthBaseFragment
import ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils
import ru.telbevia.app.presentation.ui.profile.auth.utils.bindVkAuth
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.utills.extension.ifNotEmpty
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.setViewEnabled
import ru.telbevia.core_ui.show
import ru.telbevia.services.push.PushParamsHolder

class SignInByEmailFragment : AuthBaseFragment(), SignInByEmailView, View.OnClickListener {

    /**
     * Input types applied to passwordInput by hidePasswordText and showPasswordText.
     */
    private companion object {
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
        private const val INPUT_TYPE_TEXT_VARIATION_PASSWORD = 129

        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        private const val INPUT_TYPE_TEXT_VARIATION_VISIBLE_PASSWORD = 144
    }

    @Inject
    lateinit var pushParamsHolder: PushParamsHolder

    @Inject
    lateinit var googleAuthUtils: GoogleAuthUtils

    /**
     * The presenter is both Dagger-injected and marked for Moxy; providePresenter hands Moxy the
     * Dagger instance instead of letting Moxy construct one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SignInByEmailPresenter

    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding throws on access outside
     * that window.
     */
    private var binding: FragmentSignInByEmailBinding? = null

    private val viewBinding get() = binding!!

    /**
     * Copies of the field text, updated by the text watchers. They are fragment fields, so they
     * outlive the view and onDestroyView can write them back.
     */
    private var email = ""

    private var password = ""

    /**
     * Always reports back presses as handled.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    @ProvidePresenter
    fun providePresenter(): SignInByEmailPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        val onCreateTrace = FirebasePerformance.startTrace("onCreateSignInByEmail")
        // Must run before super.onCreate, where Moxy resolves @InjectPresenter through
        // providePresenter; otherwise the lateinit presenter would be read before assignment.
        App.appComponent.getAuthBuilder().setRouter(router).build().inject(this)
        super.onCreate(savedInstanceState)
        onCreateTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val onInflateTrace = FirebasePerformance.startTrace("onInflateSignInByEmail")
        binding = FragmentSignInByEmailBinding.inflate(inflater, container, false)
        onInflateTrace.stop()
        return viewBinding.root
    }

    override fun init() {
        val initViewsTrace = FirebasePerformance.startTrace("initSignInByEmail")
        initLayoutTransition()
        initPasswordField()
        initPasswordRecoveryListener()
        initClickListeners()
        initEmailField()
        initToolbar()
        initMenu()
        initVkAuth()
        // The button is supplied through a lambda, so the binding is read only when the callback
        // asks for it.
        googleAuthUtils.attachAuthCallback(this, presenter) {
            viewBinding.signInByGoogle
        }
        initViewsTrace.stop()
    }

    private fun initClickListeners() {
        viewBinding.apply {
            signInByEmailButton.setOnClickListener(this@SignInByEmailFragment)
            // Clears the button's press state animator; the check admits only API levels above
            // LOLLIPOP.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                signInByEmailButton.stateListAnimator = null
            }
            clearEmailImage.setOnClickListener(this@SignInByEmailFragment)
            showOrHidePasswordImage.setOnClickListener(this@SignInByEmailFragment)
        }
    }

    private fun initLayoutTransition() {
        viewBinding.apply {
            // Animates size changes of container when children are shown or hidden, such as the
            // warning block or the clear-email icon.
            container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // The focus callbacks are handled by the fragment itself, through an
            // OnFocusChangeListener implementation it inherits.
            emailInput.onFocusChangeListener = this@SignInByEmailFragment
            passwordInput.onFocusChangeListener = this@SignInByEmailFragment
        }
    }

    private fun initEmailField() {
        viewBinding.emailInput.apply {

            // Kept in a field so onDestroyView can detach it; the password watcher is not stored.
            emailTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Order matters: email must be updated before both presenter checks, which read
                // the field rather than s.
                override fun afterTextChanged(s: Editable?) {
                    s.toString().ifNotEmpty({
                        showClearEmailButton()
                    }, {
                        hideClearEmailButton()
                    })
                    email = s.toString()
                    presenter.checkEmailAndPassword(email, password)
                    presenter.checkEmail(email)
                }
            }.also { addTextChangedListener(it) }
        }
    }

    private var emailTextWatcher: TextWatcher? = null

    private fun initPasswordRecoveryListener() {
        viewBinding.getPasswordText.setOnClickListener(this)
    }

    private fun initPasswordField() {
        viewBinding.passwordInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only the combined check runs here; the password has no check of its own.
                override fun afterTextChanged(s: Editable?) {
                    password = s.toString()
                    presenter.checkEmailAndPassword(email, password)
                }
            })
        }
    }

    private fun initToolbar() {
        viewBinding.toolbar.apply {
            configure(
                getString(R.string.sign_in_by_email_toolbar),
                backButtonVisible = true,
            )
        }
    }

    private fun initMenu() {
        viewBinding.toolbar.apply {
            // Inflating only when the menu is empty keeps a repeated init from adding a second
            // close item to the same toolbar.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener { onMenuItemClick(it) }
            }
        }
    }

    private fun initVkAuth() {
        bindVkAuth(
            presenter,
            viewBinding.signInByVk,
            null,
            null
        )
    }

    /**
     * setText fires the email watcher, so email is updated and validation reruns as if the user
     * typed.
     */
    fun setEmailText(text: String) {
        viewBinding.emailInput.setText(text)
    }

    fun setPasswordText(text: String) {
        viewBinding.passwordInput.setText(text)
    }

    override fun showNetworkError(message: String) {
        showWarning(message)
        hideKeyboardFromFragment()
    }

    /**
     * The close action opens registration instead of closing the screen.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                presenter.openRegistration()
                true
            }
            else -> false
        }
    }

    override fun enableRecoveryPassword(isEnabled: Boolean) {
        viewBinding.getPasswordText.setViewEnabled(isEnabled)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.signInByEmailButton -> {
                // signIn is passed to the check as a callback, while tracking runs on every tap
                // whether or not the check lets sign-in proceed.
                presenter.checkEmailAndPassword(email, password) { presenter.signIn(email, password) }
                presenter.trackEmailAuth()
            }
            R.id.clearEmailImageView -> {
                // The watcher empties email before the explicit check below runs.
                setEmailText("")
                presenter.checkEmailAndPassword(email, password)
            }
            R.id.showOrHidePasswordImage -> presenter.togglePasswordVisibility()
            R.id.getPasswordText -> presenter.onGetPasswordClicked(email)
        }
    }

    /**
     * The cast throws if the parent fragment is not a BaseContainerFragment.
     */
    override fun checkImageProfile() {
        (parentFragment as BaseContainerFragment).showBottomNav()
    }

    /**
     * The button background must be a TransitionDrawable. This reverses it over 200 ms and
     * disables the button, and startSignInTransition does the opposite.
     */
    override fun reverseSignInTransition() {
        val signInClipDrawable = viewBinding.signInByEmailButton.apply {
            isClickable = false
            isEnabled = false
        }.background

        (signInClipDrawable as TransitionDrawable).reverseTransition(200)
    }

    override fun startSignInTransition() {
        val signInClipDrawable = viewBinding.signInByEmailButton
            .apply {
                isClickable = true
                isEnabled = true
            }
            .background

        (signInClipDrawable as TransitionDrawable).startTransition(200)
    }

    override fun resetBasketStack() {
        // Uses the fragment's lifecycle, so the stack reset waits until the fragment is started
        // rather than running while it is stopped.
        lifecycleScope.launchWhenStarted {
            (requireActivity() as MainActivity).resetStackProfileTab()
        }
    }

    override fun onDestroyView() {
        // Writes the copies back while the watchers are still attached; the email watcher is
        // removed only afterwards.
        setEmailText(email)
        setPasswordText(password)
        viewBinding.emailInput.removeTextChangedListener(emailTextWatcher)
        super.onDestroyView()
        // Cleared after super so views stay reachable during base-class teardown.
        binding = null
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoadingProgress() {
        viewBinding.signInProgress.root.show()
    }

    override fun hideLoadingProgress() {
        viewBinding.signInProgress.root.hideGone()
    }

    /**
     * Only sets the message text; the container's visibility is left as it is.
     */
    override fun showEmailError(text: String) {
        viewBinding.warningContainer.message.text = text
    }

    /**
     * Writes to the same message view as showEmailError.
     */
    override fun showPasswordError(text: String) {
        viewBinding.warningContainer.message.text = text
    }

    private fun showWarning(warning: String) {
        // The local copy keeps the coroutine on this view's binding even after the property is
        // nulled. The view-lifecycle scope cancels the coroutine when the view is destroyed.
        val binding = viewBinding
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.warningContainer.root.show()
            binding.warningContainer.message.text = warning
            // A warning shown now stays for 3000 ms and is then hidden if still visible; a newer
            // warning during that time restarts its own 3-second countdown.
            delay(3000L)
            if (binding.warningContainer.root.isVisible()) {
                hideWarning()
            } else {
                // Ends only this coroutine; nothing else in the scope is affected.
                cancel()
            }
        }
    }

    private fun hideWarning() {
        viewBinding.warningContainer.root.hideGone()
    }

    private fun hideClearEmailButton() {
        viewBinding.clearEmailImage.hideGone()
    }

    private fun showClearEmailButton() {
        viewBinding.clearEmailImage.show()
    }

    override fun hidePasswordText() {
        viewBinding.apply {
            passwordInput.inputType = INPUT_TYPE_TEXT_VARIATION_PASSWORD
            // Keeps the caret after the last character after the input type swap.
            moveCursorToEnd()
            showOrHidePasswordImage.setImageDrawable(
                showOrHidePasswordImage.context.getDrawableCompat(R.drawable.ic_password_hide)
            )
        }
    }

    override fun showPasswordText() {
        viewBinding.apply {
            passwordInput.inputType = INPUT_TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            moveCursorToEnd()
            showOrHidePasswordImage.setImageDrawable(
                showOrHidePasswordImage.context.getDrawableCompat(R.drawable.ic_password_visible)
            )
        }
    }

    private fun moveCursorToEnd() {
        viewBinding.passwordInput.apply {
            // For a password of 8 characters this places the caret at index 8, the end of the
            // text.
            setSelection(length())
        }
    }
}
