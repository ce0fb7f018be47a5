/*
 * Confirms an email address by a code: the user types it, and once it has four characters it goes
 * to the presenter, which drives the screen back through the view methods for progress, the resend
 * timer, the email title and errors. The email arrives as a fragment argument and is passed into
 * the profile component in onCreate before super.onCreate, so the injected presenter exists before
 * providePresenter can be asked for it. The view binding is valid only between onCreateView and
 * onDestroyView, and every view method reads it through the non-null getter.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.firebase.perf.FirebasePerformance

import kotlinx.coroutines.delay

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentConfirmPhoneBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail.ConfirmEmailMyInfoContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail.ConfirmEmailMyInfoPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.utills.extension.addTextListener
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class ConfirmEmailMyInfoFragment : BaseFragment(), ConfirmEmailMyInfoContract.View {

    companion object {
        /**
         * The email may be null; onCreate reads it back under the same "ARG_EMAIl" key, so both
         * spellings must stay identical.
         */
        fun newInstance(email: String?) = ConfirmEmailMyInfoFragment().apply {
            arguments = Bundle().apply { putString("ARG_EMAIl", email) }
        }
    }

    private var _binding: FragmentConfirmPhoneBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    lateinit var screens: Screens

    /**
     * Filled by injectConfirmEmailMyInfo and also registered with Moxy, which receives this same
     * instance through providePresenter.
     */
    @Suppress("unused")
    @Inject
    @InjectPresenter
    lateinit var presenterImpl: ConfirmEmailMyInfoPresenter
    /**
     * Lazy, so presenterImpl is read on first use, after injection has set it.
     */
    private val presenter: ConfirmEmailMyInfoContract.Presenter by lazy { presenterImpl }
    /**
     * One transition instance shared by every warning show and hide animation.
     */
    private var autoTransition = AutoTransition()

    @ProvidePresenter
    fun providePresenter(): ConfirmEmailMyInfoPresenter = presenterImpl

    /**
     * Clears any old code, focuses the field and opens the keyboard.
     */
    private fun initSmsCode() {
        with(binding) {
            inputSmsCode.apply {
                text?.clear()
                requestFocus()
                showKeyboardFromFragment()
                setAnimationEnable(true)
                addTextListener { code ->
                    warningMessage.hideGone()
                    setLineColor(context.getColorFromRes(R.color.gray_b7b9be))
                    // Each change of four or more characters calls confirmCode, so typing the
                    // fourth character sends the code once, and any later edit that leaves four or
                    // more characters sends it again.
                    if (code.length >= 4) {
                        presenter.confirmCode(code)
                    }
                }
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.configure(
            getString(R.string.confirm_title),
            backButtonVisible = true,
            backButtonListener = { presenter.onBackPressed() }
        )
    }

    private fun initMenu() {
        binding.toolbar.apply {
            // Inflates only into an empty menu, so a repeated call does not add a second close
            // item.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener { item ->
                    return@setOnMenuItemClickListener if (item.itemId == R.id.action_close) {
                        presenter.onBackPressed()
                        true
                    } else false
                }
            }
        }
    }

    private fun showWarning(warning: String) {
        with(binding) {
            // Suspends while the fragment is below STARTED. It shows the warning in red, waits
            // three seconds (3 * 1000 ms), then hides it and restores the gray line.
            lifecycleScope.launchWhenStarted {
                TransitionManager.beginDelayedTransition(root, autoTransition)
                val currentColor = warningMessage.context.getColorFromRes(R.color.red)
                warningMessage.show()
                warningMessage.text = warning
                inputSmsCode.setLineColor(inputSmsCode.context.getColorFromRes(R.color.red))
                delay(3 * 1000)
                // Animates the hide the same way the show was animated.
                TransitionManager.beginDelayedTransition(root, autoTransition)
                warningMessage.hideGone()
                inputSmsCode.setLineColor(inputSmsCode.context.getColorFromRes(R.color.gray_b7b9be))
            }
        }
    }

    /** Методы MvpView */

    override fun showProgress() {
        binding.progress.root.show()
    }

    override fun hideProgress() {
        binding.progress.root.hideGone()
    }

    /**
     * The timer and the resend button swap places: here the button is gone, while in finishTimer
     * the timer only turns invisible and keeps its space.
     */
    override fun showTimer() {
        binding.requestSmsCodeTimerText.show()
        binding.sendSmsAgainButton.hideGone()
    }

    override fun finishTimer() {
        binding.requestSmsCodeTimerText.makeInvisible()
        binding.sendSmsAgainButton.show()
    }

    /**
     * Blanks the button label so the spinner shows alone; hideResendCodeProgress restores the
     * label.
     */
    override fun showResendCodeProgress() {
        binding.retryProgress.show()
        binding.sendSmsAgainButton.text = ""
    }

    override fun hideResendCodeProgress() {
        binding.retryProgress.hideGone()
        binding.sendSmsAgainButton.text = getString(R.string.confirm_code_send_again)
    }

    /**
     * The presenter supplies the time already formatted; it is substituted into the timer text
     * resource.
     */
    override fun setupTime(time: String) {
        binding.requestSmsCodeTimerText.text =
            getString(R.string.profile_confirm_code_text_timer, time)
    }

    override fun showEmail(email: String) {
        binding.authCodeTitleText.text = getString(R.string.confirm_email_code_title, email)
    }

    override fun showError(error: String) {
        showWarning(error)
    }

    /**
     * Runs inside the "initConfirmAuth" performance trace.
     */
    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initConfirmAuth")

        initToolbar()
        initMenu()
        initSmsCode()
        binding.sendSmsAgainButton.setOnClickListener { presenter.onResendClick() }

        trace.stop()
    }

    /**
     * Each page visit asks the presenter to resend a code.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.resendCode()
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Always reports back as handled and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateConfirmAuth")

        // Null when there are no arguments or no email was given.
        val email = arguments?.getString("ARG_EMAIl", null)

        // Phone and ab value are set to null. Both local routers use childFragmentManager, so
        // their screens stay inside this fragment.
        App.appComponent
            .getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(email)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectConfirmEmailMyInfo(this)

        // Runs only after injection has set presenterImpl.
        super.onCreate(savedInstanceState)

        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateConfirmAuth")

        // The view is not attached here; the fragment host adds the returned root.
        _binding = FragmentConfirmPhoneBinding.inflate(inflater, container, false)
        val view = binding.root

        trace.stop()

        return view
    }

    override fun onDestroy() {
        // The presenter is notified before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super.onDestroyView so that no view reference outlives the view.
        _binding = null
    }
}
