/*
 * Screen where the user enters a phone number to get a sign-in code; it acts as the Moxy view of
 * ConfirmPhonePresenter. onCreate builds the auth component from the whereFrom argument and the
 * router, then injects the presenter, which providePresenter hands to Moxy. onCreateView inflates
 * the binding, and initViews wires the input, the button and the toolbar. Input changes and button
 * taps flow to the presenter, which drives the screen back through the phone, progress, warning
 * and transition callbacks. The binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.auth

import android.animation.LayoutTransition
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentPhoneConfirmBinding
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.mvp.profile.auth.ConfirmPhonePresenter
import ru.telbevia.app.presentation.mvp.profile.auth.ConfirmPhoneView
import ru.telbevia.app.presentation.ui.profile.auth.base.AuthBaseFragment
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.app.presentation.utills.filters.applyRuPhoneNumberListener
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.SelectorMethods

class ConfirmPhoneFragment : AuthBaseFragment(), ConfirmPhoneView {

    @InjectPresenter
    lateinit var presenter: ConfirmPhonePresenter

    private var binding: FragmentPhoneConfirmBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val viewBinding: FragmentPhoneConfirmBinding
        get() = binding!!

    /**
     * Read lazily from the fragment arguments. It is null when there are no arguments or nothing
     * is stored under that key.
     */
    private val whereFrom by uiLazy {
        arguments?.getParcelable<SelectorMethods>("ARG_WHERE_FROM")
    }

    override fun setupPhoneNumber(phone: String) {
        viewBinding.phoneInput.setText(phone)
    }

    override fun initViews() {
        // The trace covers the whole view setup, so stop has to come after the last init step.
        val trace = FirebasePerformance.startTrace("initConfirmPhone")
        setupViews()
        setupSendButton()
        initPhoneField()
        initToolbar()
        initToolbarMenu()
        trace.stop()
    }

    private fun setupSendButton() = viewBinding.run {
        // On API levels above Lollipop the button's default state animator is removed, so pressing
        // it no longer animates elevation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            sendCodeButton.stateListAnimator = null
        }
        sendCodeButton.setOnClickListener {
            presenter.submitPhone()
        }
    }

    private fun setupViews() = viewBinding.run {
        // Makes size changes of views inside the container animate instead of jumping.
        container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // The fragment itself receives focus changes of the phone field.
        phoneInput.onFocusChangeListener = this@ConfirmPhoneFragment
    }

    private fun initPhoneField() = viewBinding.phoneInput.run {
        // The presenter gets the number only once the mask is fully filled; any partial entry sets
        // it back to null. The filled state is reported separately on every change.
        applyRuPhoneNumberListener(
            valueListener = { _, newValue, isFilled ->
                presenter.setPhone(if (isFilled) newValue else null)
                presenter.onMaskFilledChanged(isFilled)
            }
        )
        imeOptions = EditorInfo.IME_ACTION_DONE
        isEnabled = true
        // Focus is requested before the keyboard is shown, so the keyboard opens for this field.
        requestFocus()
        showKeyboardFromFragment()
    }

    private fun initToolbar() {
        viewBinding.toolbar.run {
            configure(
                title = getString(R.string.phone_confirm_title),
                backButtonVisible = true,
            )
        }
    }

    private fun initToolbarMenu() {
        viewBinding.toolbar.run {
            // Inflates only when the menu is empty, so repeated calls do not add the close item
            // twice.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_close -> {
                            presenter.goBack()
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    override fun hideProgress() = viewBinding.run {
        sendCodeButton.text = getString(R.string.phone_confirm_send_code)
        sendCodeButton.isClickable = true
        progressSendCode.hideGone()
    }

    override fun showProgress() = viewBinding.run {
        // The text is cleared so that only the progress indicator shows inside the button. Clicks
        // stay blocked until hideProgress restores them.
        sendCodeButton.text = ""
        sendCodeButton.isClickable = false
        progressSendCode.show()
    }

    override fun showNetworkError(message: String) {
        showWarning(message)
    }

    private fun showWarning(error: String) {
        viewBinding.apply {
            // Runs only while the view lifecycle is at least started and is dropped together with
            // the view.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                warningContainer.root.show()
                warningContainer.message.text = error
                hideKeyboardFromFragment()
                // The warning stays for 3000 ms. If it is already hidden by then, the coroutine
                // cancels itself instead.
                delay(3000)
                if (warningContainer.root.isVisible()) {
                    warningContainer.root.hideGone()
                } else {
                    cancel()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always consumes the back press and leaves navigation to the presenter.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateConfirmPhone")
        // Injection must come before super.onCreate, because Moxy creates presenters there and
        // providePresenter returns this injected field.
        App.appComponent.getAuthBuilder()
            .setWhereFrom(whereFrom)
            .setRouter(router)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateConfirmPhone")
        binding = FragmentPhoneConfirmBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        trace.stop()
        return view
    }

    /**
     * The lateinit presenter throws if this runs before injection in onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): ConfirmPhonePresenter {
        return presenter
    }

    override fun startSignInTransition() {
        // The background must be a TransitionDrawable, or the cast throws. This 200 ms transition
        // and its reverse below switch the button's look together with its clickable and enabled
        // state.
        viewBinding.sendCodeButton.run {
            isClickable = true
            isEnabled = true
            (background as TransitionDrawable).startTransition(200)
        }
    }

    override fun reverseSignInTransition() {
        viewBinding.sendCodeButton.run {
            isClickable = false
            isEnabled = false
            (background as TransitionDrawable).reverseTransition(200)
        }
    }

    companion object

}
