/*
 * A confirmation screen where the user types the SMS code sent to a phone number from their
 * profile info. The fragment is a passive view: the presenter pushes the title phone, countdown
 * text, timer or resend-button state, progress and errors through the view methods. The fragment
 * sends every code edit, resend tap and back or close action to the presenter. The view binding
 * exists only between onCreateView and onDestroyView, so the view methods that touch it must only
 * be called while the view exists.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentConfirmPhoneBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.formatPhone
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone.ConfirmPhoneMyInfoPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone.ConfirmPhoneMyInfoView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.utills.extension.addTextListener
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class ConfirmPhoneMyInfoFragment() :
    BaseFragment(),
    ConfirmPhoneMyInfoView {

    companion object {
        private const val ARG_PHONE = "ARG_PHONE"

        /**
         * The phone travels in the arguments bundle so it survives re-creation of the fragment;
         * the phone property reads it back under the same key.
         */
        fun newInstance(phone: String): ConfirmPhoneMyInfoFragment {
            return ConfirmPhoneMyInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE, phone)
                }
            }
        }
    }

    @Inject
    lateinit var screens: Screens

    /**
     * One transition instance is reused both to show and to hide the warning in showError.
     */
    private var transition: AutoTransition = AutoTransition()
    private var viewBinding: FragmentConfirmPhoneBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because viewBinding is null
     * outside that window.
     */
    private val binding
        get() = viewBinding!!

    @Inject
    @InjectPresenter
    lateinit var presenter: ConfirmPhoneMyInfoPresenter

    /**
     * Returns the injected lateinit field, so injection must finish before anything calls this;
     * onCreate injects before calling super.
     */
    @ProvidePresenter
    fun providePresenter(): ConfirmPhoneMyInfoPresenter = presenter

    /**
     * Read once on first access. requireArguments throws if the fragment was built without
     * newInstance, and onCreate reads this value during injection.
     */
    private val phone: String by uiLazy { requireArguments().getString(ARG_PHONE).orEmpty() }

    // region initSmsCode
    private fun initSmsCode() {
        with(binding) {
            inputSmsCode.apply {
                // Clears any previous code, then focuses the field and raises the keyboard so the
                // user can type at once.
                text?.clear()
                requestFocus()
                this@ConfirmPhoneMyInfoFragment.showKeyboardFromFragment()
                setAnimationEnable(true)
                // Each change hides a shown error, resets the underline to gray and forwards the
                // whole current text to the presenter; no length check happens here.
                addTextListener { code ->
                    warningMessage.hideGone()
                    inputSmsCode.setLineColor(context.getColorFromRes(R.color.gray_b7b9be))
                    presenter.checkSmsCode(code)
                }
            }
        }
    }
    // endregion

    // region initUI
    override fun onBackPressed(): Boolean {
        // Returning true reports the press as handled and leaves navigation to the presenter.
        presenter.onBackPressed()
        return true
    }

    private fun initToolbar() {
        with(binding) {
            toolbar.configure(
                title = getString(R.string.confirm_title),
                backButtonVisible = true,
                backButtonListener = { presenter.onBackPressed() }
            )
        }
    }

    private fun initMenu() {
        with(binding) {
            // Inflates only when the menu is empty, so repeated calls on the same toolbar do not
            // add duplicate close items.
            if (toolbar.menu.size() <= 0) {
                toolbar.inflateMenu(R.menu.close_window)
                toolbar.setOnMenuItemClickListener {
                    return@setOnMenuItemClickListener when (it.itemId) {
                        // The close item takes the same path as the back button; any other item id
                        // is reported as unhandled.
                        R.id.action_close -> {
                            presenter.onBackPressed()
                            return@setOnMenuItemClickListener true
                        }
                        else -> return@setOnMenuItemClickListener false
                    }
                }
            }
        }
    }
    // endregion

    // region ConfirmPhoneMyInfoView
    override fun showPhone(phone: String) {
        binding.apply {
            // The phone is formatted before it is put into the title template.
            authCodeTitleText.text =
                getString(R.string.my_info_need_confirm_phone_template, formatPhone(phone))
        }
    }

    override fun setupTime(time: String) {
        with(binding) {
            requestSmsCodeTimerText.text =
                getString(R.string.profile_confirm_code_text_timer, time)
        }
    }

    /**
     * The countdown and the resend button take turns. While the timer runs the button is removed
     * from layout, and when it ends the countdown becomes invisible but keeps its space.
     */
    override fun showTimer() {
        with(binding) {
            requestSmsCodeTimerText.show()
            sendSmsAgainButton.hideGone()
        }
    }

    override fun finishTimer() {
        with(binding) {
            requestSmsCodeTimerText.makeInvisible()
            sendSmsAgainButton.show()
        }
    }

    override fun showProgress() {
        binding.progress.root.show()
    }

    override fun hideProgress() {
        binding.progress.root.hideGone()
    }

    override fun showResendCodeProgress() {
        with(binding) {
            retryProgress.show()
            // The label is blanked so the progress indicator shows alone; hideResendCodeProgress
            // puts the label back.
            sendSmsAgainButton.text = ""
        }
    }

    override fun hideResendCodeProgress() {
        with(binding) {
            retryProgress.hideGone()
            sendSmsAgainButton.text = getString(R.string.confirm_code_send_again)
        }
    }

    override fun showError(error: String) {
        with(binding) {
            // launchWhenStarted holds the block while the fragment is below STARTED. The error
            // text and red underline stay for 3000 ms, then revert to hidden and gray, with both
            // changes animated.
            this@ConfirmPhoneMyInfoFragment.lifecycleScope.launchWhenStarted {
                TransitionManager.beginDelayedTransition(root, transition)
                warningMessage.context.getColorFromRes(R.color.red).also { color ->
                    warningMessage.show()
                    warningMessage.text = error
                    inputSmsCode.setLineColor(inputSmsCode.context.getColorFromRes(R.color.red))
                }
                delay(3000)
                TransitionManager.beginDelayedTransition(root, transition)
                warningMessage.hideGone()
                inputSmsCode.setLineColor(
                    inputSmsCode.context.getColorFromRes(
                        R.color.gray_b7b9be
                    )
                )
            }
        }
    }
    // endregion

    // region BaseView
    override fun onViewReady() {
        // The trace times the one-off setup of the toolbar, menu, code field and resend listener.
        val trace = FirebasePerformance.startTrace("initConfirmPhoneMyInfo")
        setBottomNavVisibility(false)
        initToolbar()
        initMenu()
        initSmsCode()
        binding.sendSmsAgainButton.setOnClickListener { presenter.resendSmsCode() }
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackScreenView()
    }

    override fun setupInsets() {
        with(binding) {
            toolbar.applyInsets {
                type(statusBars = true) {
                    padding()
                }
            }
        }
    }

    override fun onViewDestroyed() {
        // Restores the bottom navigation that onViewReady hid.
        setBottomNavVisibility(true)
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateConfirmPhoneMyInfo")
        // The component is built and injected before super.onCreate, so screens and presenter are
        // set when the base class creates the view state. The routers wrap childFragmentManager,
        // and email and the AB value are passed as null.
        App.appComponent.getProfileBuilder()
            .setRouter(router2)
            .setPhone(phone)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectConfirmPhoneMyInfo(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateConfirmPhoneMyInfo")
        viewBinding = FragmentConfirmPhoneBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onDestroy() {
        // The presenter is told first, before the base class runs its own destruction.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment instance itself
        // may live on.
        viewBinding = null
    }

    override fun setBottomNavVisibility(show: Boolean) {
        // Bottom navigation belongs to the parent base fragment, so the request is passed up to
        // it.
        parentBaseFragment.setBottomNavVisibility(show)
    }
    // endregion
}
