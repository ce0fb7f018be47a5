/*
 * Fragment for setting a new password, typed twice into two fields. Each edit of either field
 * stores its text and passes both current values to the presenter's check. The presenter replies
 * through the view methods, which enable or disable the save button, toggle whether each field's
 * text is visible, show progress and show errors. Setup in init needs the binding, which exists
 * only from onCreateView until onDestroyView. The callback kept in the companion object runs in
 * backToProfile, just before back navigation.
 */
package ru.telbevia.app.presentation.ui.profile.auth.setnewpassword

import android.animation.LayoutTransition
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.google.firebase.perf.FirebasePerformance

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSetNewPasswordBinding
import ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword.SetNewPasswordPresenter
import ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword.SetNewPasswordView
import ru.telbevia.app.presentation.ui.profile.auth.base.AuthBaseFragment
import ru.telbevia.app.presentation.utills.extension.hideInputWithIcon
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.showInputWithIcon
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.withTransition

class SetNewPasswordFragment : AuthBaseFragment(), SetNewPasswordView, View.OnClickListener {

    companion object {
        /**
         * Kept in the companion rather than in the arguments Bundle, so it is shared by all
         * instances, replaced by every newInstance call and not saved with fragment state.
         */
        private var onSetPasswordCallback: (() -> Unit)? = null

        fun newInstance(fromSetPassword: () -> Unit): SetNewPasswordFragment {
            val fragment = SetNewPasswordFragment()
            // The Bundle stays empty because the callback is stored statically above, not passed
            // as an argument.
            val args = Bundle()
            onSetPasswordCallback = fromSetPassword
            fragment.arguments = args

            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: SetNewPasswordPresenter

    @ProvidePresenter
    fun providePresenter(): SetNewPasswordPresenter {
        return presenter
    }

    private var viewBinding: FragmentSetNewPasswordBinding? = null

    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView or after
     * onDestroyView, so every view method below depends on that window.
     */
    private val getViewBinding: FragmentSetNewPasswordBinding
        get() {
            return checkNotNull(viewBinding)
        }

    /**
     * These hold the latest text of each field, kept up to date by the watchers, so a check or a
     * save never has to read the views.
     */
    private var newPassword = ""
    private var repeatPassword = ""

    private fun initInputs() {
        getViewBinding.apply {
            // Animates size changes of the container's children, such as the warning appearing or
            // collapsing. The layout must supply a LayoutTransition, or this call fails on null.
            container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // The fragment itself is the focus listener; this class defines no onFocusChange, so
            // the handling comes from AuthBaseFragment.
            newPasswordInput.onFocusChangeListener = this@SetNewPasswordFragment
            newPasswordRepeatInput.onFocusChangeListener = this@SetNewPasswordFragment
        }
    }

    private fun initClickListeners() {
        getViewBinding.apply {
            showOrHidePasswordImage.setOnClickListener(this@SetNewPasswordFragment)
            showOrHideRepeatPasswordImage.setOnClickListener(this@SetNewPasswordFragment)
            savePasswordButton.setOnClickListener(this@SetNewPasswordFragment)
        }
    }

    private fun initTextWatchers() {
        getViewBinding.newPasswordInput.apply {
            addTextChangedListener(object : TextWatcher {
                // Any edit clears a visible warning and rechecks the pair, so the presenter always
                // compares the newest text of both fields.
                override fun afterTextChanged(s: Editable?) {
                    newPassword = s.toString()
                    hideError()

                    presenter.checkPassword(newPassword, repeatPassword)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        }

        getViewBinding.newPasswordRepeatInput.apply {
            addTextChangedListener(object : TextWatcher {
                // Mirrors the first watcher: editing either field triggers the same check with
                // both values.
                override fun afterTextChanged(s: Editable?) {
                    repeatPassword = s.toString()
                    hideError()

                    presenter.checkPassword(newPassword, repeatPassword)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        }
    }

    private fun initToolbar() {
        getViewBinding.toolbar.configure(
            title = getString(R.string.set_new_password_title),
            backButtonListener = { onBackPressed() }
        )
    }

    private fun initToolbarMenu() {
        getViewBinding.toolbar.apply {
            // Inflating only into an empty menu prevents a second close item if this runs again on
            // the same toolbar.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener {
                    onToolbarMenuItemClick(it)
                }
            }
        }
    }

    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        // Only the close action is consumed, and it goes the same way as the back button; other
        // items return false.
        return when (item.itemId) {
            R.id.action_close -> {
                onBackPressed()

                true
            }
            else -> false
        }
    }

    override fun init() {
        // A Firebase Performance trace that measures how long view setup takes, from start to
        // stop.
        val initSetNewPassword = FirebasePerformance.getInstance().newTrace("initSetNewPassword")
        initSetNewPassword.start()

        initToolbar()
        initToolbarMenu()
        initInputs()
        initTextWatchers()
        initClickListeners()

        initSetNewPassword.stop()
    }

    override fun showPasswordText() {
        getViewBinding.apply {
            showInputWithIcon(
                newPasswordInput,
                showOrHidePasswordImage
            )
        }
    }

    override fun hidePasswordText() {
        getViewBinding.apply {
            hideInputWithIcon(
                newPasswordInput,
                showOrHidePasswordImage
            )
        }
    }

    override fun showRepeatPasswordText() {
        getViewBinding.apply {
            showInputWithIcon(
                newPasswordRepeatInput,
                showOrHideRepeatPasswordImage
            )
        }
    }

    override fun hideRepeatPasswordText() {
        getViewBinding.apply {
            hideInputWithIcon(
                newPasswordRepeatInput,
                showOrHideRepeatPasswordImage
            )
        }
    }

    /**
     * The button background must be a TransitionDrawable, or the cast throws. It fades forward
     * over 200 ms while the button becomes usable.
     */
    override fun startSavePasswordTransition() {
        getViewBinding.apply {
            savePasswordButton.isClickable = true
            savePasswordButton.isEnabled = true

            (savePasswordButton.background as TransitionDrawable).startTransition(
                200
            )
        }
    }

    /**
     * Runs the same 200 ms transition backward and turns the button off, so it can't be clicked
     * until the presenter starts the transition again.
     */
    override fun reverseSavePasswordTransition() {
        getViewBinding.apply {
            savePasswordButton.isClickable = false
            savePasswordButton.isEnabled = false

            (savePasswordButton.background as TransitionDrawable).reverseTransition(
                200
            )
        }
    }

    override fun showProgress() {
        getViewBinding.apply {
            savePasswordProgress.root.show()
        }
    }

    override fun hideProgress() {
        getViewBinding.apply {
            savePasswordProgress.root.hideGone()
        }
    }

    /**
     * Public and not part of the view interface. Both text watchers and the timeout in showError
     * call it.
     */
    fun hideError() {
        getViewBinding.apply {
            warningContainer.root.withTransition(warningContainer.root) {
                hideGone()
            }
        }
    }

    override fun showError(msg: String) {
        getViewBinding.apply {
            // launchWhenStarted waits until the view lifecycle is at least STARTED and is
            // cancelled with that lifecycle, so the delay below can't touch a destroyed binding.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                this@SetNewPasswordFragment.hideKeyboardFromFragment()

                warningContainer.root.withTransition(warningContainer.root) {
                    show()

                    warningContainer.message.text = msg
                }

                // The warning hides itself after three seconds if it is still visible
                delay(3000)

                // Each showError call launches its own timer. The check only hides the warning if
                // it is still shown, for example when it hasn't already been cleared by typing.
                if (warningContainer.root.isVisible()) {
                    hideError()
                } else {
                    this.cancel()
                }
            }
        }
    }

    /**
     * The stored callback runs before back navigation, so the caller is told about the new
     * password while this screen is still on the stack.
     */
    override fun backToProfile() {
        onSetPasswordCallback?.invoke()

        onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.showOrHidePasswordImage -> {
                presenter.togglePasswordVisibility()
            }
            R.id.showOrHideRepeatPasswordImage -> {
                presenter.toggleRepeatPasswordVisibility()
            }
            R.id.savePasswordButton -> {
                // Only the first field's text is sent on save; the repeat field is used only in
                // checkPassword.
                presenter.onSavePasswordClicked(newPassword)
            }
        }
    }

    /**
     * Always reports the press as handled; the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val onCreateSetNewPasswordTrace =
            FirebasePerformance.getInstance().newTrace("onCreateSetNewPassword")
        onCreateSetNewPasswordTrace.start()

        // Injection runs before super.onCreate, so what it provides is in place before Moxy
        // creates or restores the presenter during the base onCreate.
        App.appComponent.getAuthBuilder().setRouter(router2).build()
            .inject(this)

        super.onCreate(savedInstanceState)

        onCreateSetNewPasswordTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val onInflateSetNewPasswordTrace =
            FirebasePerformance.getInstance().newTrace("onInflateSetNewPassword")
        onInflateSetNewPasswordTrace.start()

        // attachToParent is false because the fragment manager adds the returned root itself.
        viewBinding = FragmentSetNewPasswordBinding.inflate(inflater, container, false)

        onInflateSetNewPasswordTrace.stop()

        return getViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference stops the fragment from holding on to views after they are
        // destroyed; getViewBinding throws from here on.
        viewBinding = null
    }
}
