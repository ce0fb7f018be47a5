/*
 * Screen where the user enters a code sent by SMS or email, acting as a Moxy view that the
 * presenter drives through ConfirmAuthCodeView callbacks. onCreate builds the auth component from
 * the fragment arguments and injects the presenter before super.onCreate. onCreateView inflates
 * the binding, init wires it up, and onDestroyView releases it. Typing in the pin field clears any
 * warning and submits once four or more characters are present. Presenter callbacks swap between
 * the resend timer and the resend button, and on errors a red warning shows for three seconds.
 */
package ru.telbevia.app.presentation.ui.profile.auth.confirmsmscode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.firebase.perf.FirebasePerformance

import kotlinx.coroutines.delay

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentConfirmAuthCodeBinding
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode.ConfirmAuthCodePresenter
import ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode.ConfirmAuthCodeView
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.utills.extension.onPinChanged
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.SelectorMethods

class ConfirmAuthCodeFragment : BaseFragment(), ConfirmAuthCodeView {

    companion object {

        private const val ARG_PHONE = "ARG_PHONE"
        private const val ARG_EMAIl = "ARG_EMAIl"
        private const val ARG_DEEPLINK_PARAM = "ARG_DEEPLINK_PARAM"
        private const val ARG_WHERE_FROM = "ARG_WHERE_FROM"

        /**
         * Every value goes into the bundle, nulls included. whereFrom is stored as a Serializable
         * and read back with getSerializable in onCreate.
         */
        fun newInstance(
            phone: String?,
            email: String?,
            whereFrom: SelectorMethods?,
            deeplink: String?
        ): ConfirmAuthCodeFragment {
            return ConfirmAuthCodeFragment().apply {
                arguments = bundleOf(
                    ARG_PHONE to phone,
                    ARG_EMAIl to email,
                    ARG_DEEPLINK_PARAM to deeplink,
                    ARG_WHERE_FROM to whereFrom
                )
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. getBinding throws with `!!` outside
     * that window.
     */
    private var binding: FragmentConfirmAuthCodeBinding? = null
    /**
     * One AutoTransition is reused for both showing and hiding the warning.
     */
    private val smsTransition = AutoTransition()

    @InjectPresenter
    lateinit var presenter: ConfirmAuthCodePresenter

    /**
     * Hands Moxy the instance that was already injected in onCreate, rather than letting it create
     * one.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    private val getBinding get() = binding!!


    private fun onSendAgainClick(v: View) {
        presenter.retrySendSmsOrEmailCode()
    }

    private fun onEditDataClick(v: View) {
        presenter.onBackToAuthClick()
    }

    override fun init() {
        val trace = FirebasePerformance.startTrace("initConfirmAuth")
        initToolbar()
        initMenu()
        initSmsCode()
        getBinding.sendSmsAgainButton.setOnClickListener(::onSendAgainClick)

        val signInByPhoneView = getBinding.signInByPhoneText
        // The edit-data link appears only when an email argument was passed. For phone-only
        // sign-in it is removed from layout.
        when (arguments?.getString(ARG_EMAIl, null)) {
            null -> signInByPhoneView.hideGone()
            else -> signInByPhoneView.show()
        }

        signInByPhoneView.setOnClickListener(::onEditDataClick)
        trace.stop()
    }

    /**
     * showTimer and finishTimer alternate the timer text and the resend button. finishTimer makes
     * the text invisible, so it still takes up space.
     */
    override fun showTimer() {
        val views = getBinding
        views.requestSmsCodeTimerText.show()
        views.sendSmsAgainButton.hideGone()
    }

    override fun setupTime(time: String) {
        getBinding.requestSmsCodeTimerText.text =
            getString(R.string.profile_confirm_code_text_timer, time)
    }

    override fun finishTimer() {
        val views = getBinding
        views.requestSmsCodeTimerText.makeInvisible()
        views.sendSmsAgainButton.show()
    }

    /**
     * Clears any stale code, then focuses the field and opens the keyboard.
     */
    private fun initSmsCode() {
        val views = getBinding
        val input = views.pinInput

        with(input) {
            text?.clear()
            requestFocus()
            showKeyboardFromFragment()
            setAnimationEnable(true)
            onPinChanged { code ->
                views.warningMessage.hideGone()
                input.setLineColor(context.getColorFromRes(R.color.gray_b7b9be))
                presenter.trackScreenExit()
                // Any change that leaves four or more characters submits. A fifth character, for
                // example, calls confirmSmsCode2 again.
                if (code.length >= 4) {
                    presenter.confirmSmsCode2(code)
                }
            }
        }
    }

    override fun showDescription(description: String) {
        getBinding.authCodeTitleText.text = description
    }


    private fun initToolbar() {
        getBinding.toolbar.configure(
            title = getString(R.string.confirm_title),
            backButtonVisible = true,
            backButtonListener = presenter::onCloseWithAnalytics
        )
    }

    private fun initMenu() {
        val menu = getBinding.toolbar

        // The guard stops the close item from being added twice if init runs again on the same
        // toolbar.
        if (menu.menu.size() <= 0) {
            menu.inflateMenu(R.menu.close_window)
            menu.setOnMenuItemClickListener { onMenuItemSelected(it) }
        }
    }


    /**
     * Only the close action is consumed. Returning false for other ids leaves them unhandled.
     */
    private fun onMenuItemSelected(menu: MenuItem): Boolean {
        return when (menu.itemId) {
            R.id.action_close -> {
                presenter.onEditContactClick()
                true
            }
            else -> false
        }
    }


    override fun showLoading() {
        getBinding.loadingProgress.root.show()
    }

    override fun hideLoading() {
        getBinding.loadingProgress.root.hideGone()
    }

    override fun networkError(error: String?) {
        // A null error falls back to the generic unexpected-error text.
        val errorMessage = error ?: getString(R.string.unexpected_error)
        showWarning(errorMessage)
    }

    /**
     * Always consumes the back press and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateConfirmAuth")
        // Injection runs before super.onCreate, so presenter is already set when providePresenter
        // can be called. A missing whereFrom argument casts to null.
        App
            .appComponent
            .getAuthBuilder()
            .setPhone(arguments?.getString(ARG_PHONE, null))
            .setEmail(arguments?.getString(ARG_EMAIl, null))
            .setWhereFrom(arguments?.getSerializable(ARG_WHERE_FROM) as SelectorMethods?)
            .setParam(arguments?.getString(ARG_DEEPLINK_PARAM))
            .setRouter(router)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateConfirmAuth")
        binding = FragmentConfirmAuthCodeBinding.inflate(inflater, container, false)
        val root = getBinding.root
        trace.stop()
        return root
    }


    override fun onDestroy() {
        // The presenter is notified before the base class tears down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views.
        binding = null
    }

    /**
     * Runs the callback immediately with no check.
     */
    override fun showRecaptcha(onComplete: () -> Unit) = onComplete()

    override fun checkImageProfile() {
        // The parent type decides the effect: a container fragment shows the bottom nav, a flow
        // fragment marks profile selected, and anything else does nothing.
        when (val parent = parentFragment) {
            is BaseContainerFragment -> parent.showBottomNav()
            is MainFlowFragment -> parent.setProfileSelected(true)
            else -> {
            }
        }
    }

    /**
     * Requires the host activity to be MainActivity, because the cast throws otherwise.
     */
    override fun resetStackProfileTab() {
        (requireActivity() as MainActivity).resetStackProfileTab()
    }

    fun setBasketQuantity(onComplete: () -> Unit) {
        // Waits until the fragment is started, and calls onPageDeactivated only when a parent
        // fragment exists. onComplete runs in both cases.
        lifecycleScope.launchWhenStarted {
            val container = parentFragment
            if (container != null) {
                flowParentFragment.onPageDeactivated()
            }
            onComplete()
        }
    }


    override fun hideRetryLoading() {
        val views = getBinding

        views.retryProgressBar.hideGone()
        views.sendSmsAgainButton.text = getString(R.string.confirm_code_send_again)
    }

    /**
     * The button text is blanked while the retry spinner shows, and hideRetryLoading restores it.
     */
    override fun showRetryLoading() {
        val views = getBinding

        views.retryProgressBar.show()
        views.sendSmsAgainButton.text = ""
    }


    private fun showWarning(warningText: String) {
        val views = getBinding
        // Views are captured before launch. Because the scope belongs to the view lifecycle, the
        // delayed hide is dropped if the view is destroyed, and it pauses while the view is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            TransitionManager.beginDelayedTransition(views.root, smsTransition)
            views.warningMessage.context.getColorFromRes(R.color.red)
            views.warningMessage.show()
            views.warningMessage.text = warningText
            views.pinInput.setLineColor(views.pinInput.context.getColorFromRes(R.color.red))

            // The warning stays for three seconds. Then the text hides and the line returns to the
            // same gray that initSmsCode uses.
            delay(3000)


            TransitionManager.beginDelayedTransition(views.root, smsTransition)
            views.warningMessage.hideGone()
            views.pinInput.setLineColor(views.pinInput.context.getColorFromRes(R.color.gray_b7b9be))
        }
    }

}
