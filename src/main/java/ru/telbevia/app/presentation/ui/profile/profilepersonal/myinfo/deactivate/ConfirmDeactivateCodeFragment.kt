/*
 * A Moxy view for the screen where the user enters the code that confirms account deactivation.
 * Its presenter drives the screen through the view callbacks: loading states, the resend timer,
 * the description, errors and the final resetMainRoot switch to the logged-out state. onViewReady
 * wires the toolbar, the close menu, the code field and the resend button, and entering the code
 * or tapping a button calls back into the presenter. The binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentConfirmDeactivationCodeBinding
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.auth.deactivate.ConfirmDeactivateCodePresenter
import ru.telbevia.app.presentation.mvp.profile.auth.deactivate.ConfirmDeactivateCodeView
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.ui.core.getFourthTabId
import ru.telbevia.app.presentation.utills.extension.addTextListener
import ru.telbevia.app.presentation.utills.extension.getContentView
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets

class ConfirmDeactivateCodeFragment : BaseFragment(), ConfirmDeactivateCodeView {

    companion object {
        fun newInstance() = ConfirmDeactivateCodeFragment()
    }

    private var binding: FragmentConfirmDeactivationCodeBinding? = null
    /**
     * Throws if read while no view exists, for example when a presenter callback arrives after
     * onDestroyView.
     */
    private val bind get() = binding!!

    @InjectPresenter
    lateinit var presenter: ConfirmDeactivateCodePresenter

    /**
     * One transition instance is reused by every showWarning call.
     */
    private var transition = AutoTransition()

    private fun initToolbar() {
        with(bind.toolbar) {
            configure(
                    title = getString(R.string.confirm_title),
                    backButtonVisible = true,
                    backButtonListener = { onBackPressed() }
            )
        }
    }

    private fun initMenu() {
        with(bind.toolbar) {
            // Inflating only into an empty menu keeps a repeated call from adding the close item
            // twice.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_close -> {
                            presenter.close()
                            // Returning true marks the click as handled, and any other item id is
                            // left to default handling.
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    private fun showWarning(warning: String) {
        with(bind) {
            // The delayed transition animates the banner appearing. The coroutine is tied to the
            // view lifecycle, so it pauses while the view is stopped, ends with the view, and
            // hides the banner again after 3000 ms.
            TransitionManager.beginDelayedTransition(rootLayout, transition)
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                warningLayout.show()
                warningContainer.message.text = warning
                delay(3000)
                warningLayout.hideGone()
            }
        }
    }

    private fun initSmsCode() {
        with(bind.inputSmsCode) {
            // Leftover text is cleared and the field takes focus with the keyboard open, so typing
            // can start at once.
            text?.clear()
            requestFocus()
            this@ConfirmDeactivateCodeFragment.showKeyboardFromFragment()

            setAnimationEnable(true)
            addTextListener {
                // Every edit resets the underline to the neutral gray.
                setLineColor(context.getColorFromRes(R.color.gray_b7b9be))
                // Submit once the full code has been entered
                if (it.length >= 4) presenter.confirmSmsCode(it)
            }
        }
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun hideLoading() = bind.progress.root.hideGone()

    override fun showLoading() = bind.progress.root.show()

    override fun showDescription(description: String) {
        // The description may carry HTML markup, which is rendered as styled text.
        bind.authCodeTitleText.text = Html.fromHtml(description)
    }

    override fun setupTime(time: String) {
        // The presenter's time string is placed into the formatted timer text.
        bind.requestSmsCodeTimerText.text = getString(R.string.profile_confirm_code_text_timer, time)
    }

    override fun setupInsets() {
        // The status bar inset pads the toolbar and the navigation bar inset pads the resend area,
        // so neither sits under the system bars.
        bind.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
        bind.sendSmsAgainContainer.applyInsets {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    override fun onViewReady() {
        initToolbar()
        initMenu()
        initSmsCode()
        bind.sendSmsAgainButton.setOnClickListener { presenter.retrySendSmsOrEmailCode() }
    }

    override fun checkImageProfile() {
        // Only these two parent types react. Under any other parent nothing happens.
        when (val parentFragment = this.parentFragment) {
            is BaseContainerFragment -> parentFragment.showBottomNav()
            is MainFlowFragment -> parentFragment.setProfileSelected(true)
        }
    }

    override fun resetMainRoot() {
        (this.parentFragment as? TabContainerFragment)
            ?.parentFragment
            ?.let { it as? MainFlowFragment }
            ?.handleBonusRegistration()
        flowParentFragment.onPageDeactivated()
        flowParentFragment.getHeaderIcon()
            ?.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_non_auth_user))

        flowParentFragment.apply {
            switchTab(getFourthTabId())
        }

        // The dialog is shown 250 ms after the tab switch, through the content view's handler, and
        // attached to the flow parent rather than to this fragment, which the new root has removed by then.
        val flowParent = flowParentFragment
        requireActivity().getContentView().handler.postDelayed({
            DeactivateDoneDialogFragment.newInstance()
                .show(flowParent.childFragmentManager, DeactivateDoneDialogFragment::class.simpleName)
        }, 250)
    }

    override fun showTimer() {
        with(bind) {
            // While the timer runs, its text is shown and the resend button is hidden.
            requestSmsCodeTimerText.show()
            sendSmsAgainButton.hideGone()
        }
    }

    override fun finishTimer() {
        with(bind) {
            // Invisible rather than gone, so the timer text keeps its space when it is hidden.
            requestSmsCodeTimerText.makeInvisible()
            warningMessage.show()
            sendSmsAgainButton.show()
        }
    }

    override fun showRetryLoading() {
        bind.retryProgress.show()
        // While a resend is in progress, the warning message is hidden.
        bind.warningMessage.makeInvisible()
    }

    override fun hideRetryLoading() {
        with(bind) {
            retryProgress.hideGone()
            sendSmsAgainButton.hideGone()
            warningMessage.makeInvisible()
        }
    }

    override fun networkError(error: String) {
        // Network errors use the same timed warning banner.
        showWarning(error ?: getString(R.string.unexpected_error))
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // Each visit to the page reports a tracking event through the presenter.
        presenter.trackDeactivate()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Back is always consumed here, and the presenter decides where to navigate.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // providePresenter hands Moxy this field as is, so injection is placed before
        // super.onCreate.
        App.appComponent
            .getAuthBuilder()
            .setRouter(router2)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConfirmDeactivationCodeBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held.
        binding = null
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

}
