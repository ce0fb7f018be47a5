/*
 * Drives the SMS-code step of an auth screen. onBind wires the click handlers, the code field
 * listener and the link handling, and renderState repaints the views from each EnterCode state.
 * Typed input goes through dispatchCodeInput, which turns changes into tracking actions and a
 * VerifyCode action once the code fully matches. The delegate keeps state across renders: the last
 * dispatched code, whether filling has started, and one CountDownTimer keyed by the state's
 * timerStart, so re-rendering the same state does not restart the countdown.
 */
package ru.telbevia.app.presentation.ui.profile.auth.delegates

import android.content.res.Resources
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentAuthCodeStageBinding
import ru.telbevia.app.domain.screens.auth.AuthInteractorContract
import ru.telbevia.app.presentation.global.validators.applyMask
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract
import ru.telbevia.app.presentation.utills.filters.applySMSCodeNumberListener
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.show
import java.util.concurrent.TimeUnit

internal class EnterCodeViewDelegate :
    AbstractViewDelegate<FragmentAuthCodeStageBinding, AuthViewContainerContract.EnterCodePresenter, AuthViewContainerContract.State.EnterCode>() {

    /**
     * Null until the first input arrives, so the first value, even an empty one, counts as a
     * change.
     */
    private var lastCode: String? = null
    private var timer: CountDownTimer? = null

    /**
     * Set on the first non-empty code and never reset in this class, so TrackStartFilling is
     * dispatched at most once per delegate instance.
     */
    private var fillStarted: Boolean = false
    /**
     * Holds the timerStart of the countdown last accepted by startTimer, or -1 if none has been
     * accepted; it is also the value reported by TrackStartFilling.
     */
    private var lastStartTime: Long = -1

    override fun onBind(
        binding: FragmentAuthCodeStageBinding,
        handler: AuthViewContainerContract.EnterCodePresenter
    ): Unit = with(binding) {
        privacyPolicyTextView.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The watcher detaches itself while linkifying, so text changes made while
                    // linkifying don't re-enter it, and re-attaches afterwards.
                    privacyPolicyTextView.removeTextChangedListener(this)
                    privacyPolicyTextView.makeLinksClickable({ url ->
                        // This link target opens the user consent screen instead of a URL
                        if (url == "1980334") {
                            handler.dispatch(AuthViewContainerContract.EnterCodeAction.ShowUserConsent)
                        } else {
                            handler.dispatch(AuthViewContainerContract.EnterCodeAction.ShowUrl(url))
                        }
                    })
                    privacyPolicyTextView.addTextChangedListener(this)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
        }
        codeChange.setOnClickListener { onChangePhoneClick(handler, it) }
        reSendCode.setOnClickListener { onRequestNewCodeClick(handler, it) }
        // Only the new value and the full-match flag are forwarded; the first lambda argument is
        // ignored.
        enterCode.applySMSCodeNumberListener(
            prefixDetector = { null },
            valueListener = { _, newValue, fullyMatches ->
                dispatchCodeInput(newValue, fullyMatches, handler)
            },
        )
        enterCode.imeOptions = EditorInfo.IME_ACTION_DONE
        enterCode.isEnabled = true
        enterCode.requestFocus()
    }

    override fun renderState(
        binding: FragmentAuthCodeStageBinding,
        state: AuthViewContainerContract.State.EnterCode
    ) {
        with(binding) {
            // The escaped dollar signs keep the group references literal in the Kotlin string, so
            // applyMask receives $1 to $5.
            phoneNumberTv.text = state.phone.applyMask("+\$1 (\$2) \$3-\$4-\$5")
            signInByPhoneOr.isVisible = state.isVkAuthEnabled
            signInByVk.isVisible = state.isVkAuthEnabled

            // Assigning new text here triggers the watcher from onBind, which rebuilds the
            // clickable links for whichever variant is chosen.
            if(state.isYandexAuthEnabled){
                signInByYandex.show()
                privacyPolicyTextView.text = privacyPolicyTextView.context.getText(R.string.register_links_yandex_id_variant_b)
            }else{
                signInByYandex.hideGone()
                privacyPolicyTextView.text = privacyPolicyTextView.context.getText(R.string.register_links_yandex_id_variant_a)
            }

            numberTitle.setText(
                if (state.isReRequest) {
                    R.string.auth2_new_phone_code_sent_text
                } else {
                    R.string.auth2_phone_code_sent_text
                }
            )

            showVerifyError(this, state.error, state.errorMessage)

            // While an error is shown, no timer is started, and any timer already running keeps
            // going.
            if (state.error == null) {
                startTimer(binding, state.timerStart, state.timer)
            }
        }
    }

    private fun formatRemainingTime(resources: Resources, millisUntilFinished: Long): String {
        // The modulo wraps values past an hour. For example, 95000 ms gives 1 minute and 35
        // seconds and uses the full format, while 42000 ms gives 0 minutes and uses the
        // seconds-only format.
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

        return resources.getString(
            R.string.profile_confirm_code_text_timer,
            if (minutes > 0) {
                resources.getString(R.string.profile_confirm_code_text_time_full, minutes, seconds)
            } else {
                resources.getString(R.string.profile_confirm_code_text_time_seconds, seconds)
            }
        )
    }

    private fun onChangePhoneClick(
        handler: AuthViewContainerContract.EnterCodePresenter,
        view: View
    ) {
        // Cancelling first stops further ticks from updating these views after the phone step is
        // requested.
        timer?.cancel()
        timer = null
        handler.dispatch(AuthViewContainerContract.EnterCodeAction.ChangePhone)
    }

    private fun onRequestNewCodeClick(
        handler: AuthViewContainerContract.EnterCodePresenter,
        view: View
    ) {
        handler.dispatch(AuthViewContainerContract.EnterCodeAction.RequestNewCode)
    }

    private fun dispatchCodeInput(
        newCode: String,
        isFullyMatch: Boolean,
        handler: AuthViewContainerContract.EnterCodePresenter
    ) {
        // Repeated delivery of the same value is ignored. A complete code that arrives twice is
        // therefore sent for verification only once, until the text changes.
        if (lastCode != newCode) {
            handler.dispatch(AuthViewContainerContract.EnterCodeAction.TrackCodeInput)
            // The first non-empty input reports the current countdown's start time, or -1 if no
            // countdown has been accepted yet.
            if (!fillStarted && newCode.isNotEmpty()) {
                handler.dispatch(
                    AuthViewContainerContract.EnterCodeAction.TrackStartFilling(
                        lastStartTime
                    )
                )
                fillStarted = true
            }
            lastCode = newCode

            // A full match is dispatched as soon as it arrives; the presenter decides what happens
            // with the code.
            if (isFullyMatch) {
                handler.dispatch(AuthViewContainerContract.EnterCodeAction.VerifyCode(newCode))
            }
        }
    }

    private fun showVerifyError(
        binding: FragmentAuthCodeStageBinding,
        error: AuthInteractorContract.VerifyCodeError?,
        errorMessage: String?
    ) {
        with(binding.errorLabel) {
            // The else branch covers a null error and any other enum value, removing the label
            // from the layout.
            when (error) {
                AuthInteractorContract.VerifyCodeError.NO_CONNECTION -> {
                    show()
                    text = resources.getString(R.string.auth2_error_general)
                }
                AuthInteractorContract.VerifyCodeError.WRONG -> {
                    show()
                    text = resources.getString(R.string.auth2_error_wrong_code)
                }
                AuthInteractorContract.VerifyCodeError.ERROR_REACH_OUT_TRIES -> {
                    show()
                    text = resources.getString(R.string.auth2_error_reach_out_tries)
                }
                AuthInteractorContract.VerifyCodeError.ERROR_WITH_MESSAGE -> {
                    show()
                    text = errorMessage
                }
                else -> hideGone()
            }
        }
    }

    private fun startTimer(binding: FragmentAuthCodeStageBinding, startTime: Long, timeout: Long) {
        // Because && binds tighter than ||, this returns when startTime is 0, or when this start
        // time already has a live timer. Otherwise the old timer is cancelled and replaced.
        if (lastStartTime == startTime && timer != null || startTime == 0L) {
            return
        }
        lastStartTime = startTime

        timer?.cancel()

        // The timeout is in seconds and ticks come every second. For example, a timeout of 60
        // gives 60000 ms and roughly 60 label updates.
        timer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(timeout), 1000) {
            override fun onFinish() {
                binding.reSendCode.show()
                binding.timerLabel.hideGone()
                // Clearing the field tells startTimer and the change-phone handler that no
                // countdown is running.
                timer = null
            }

            override fun onTick(millisUntilFinished: Long) {
                val resources = binding.timerLabel.resources

                // The resend button is hidden without collapsing on each tick, so the layout does
                // not shift while the label counts down.
                binding.reSendCode.makeInvisible()
                binding.timerLabel.text = formatRemainingTime(resources, millisUntilFinished)
                binding.timerLabel.show()
            }
        }.start()
    }

}
