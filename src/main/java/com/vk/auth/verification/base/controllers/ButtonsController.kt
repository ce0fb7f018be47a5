/*
 * Drives the lower controls of a code-verification screen: the continue button, the retry button,
 * the countdown text and the login-by-password view. Each public method copies the current
 * immutable ButtonContainerState with one or two fields changed and passes it to updateState.
 * updateState applies every field to the views, rebuilds the vertical constraints when needed, and
 * only then stores the new state. The remaining time is read from the clock only when updateState
 * runs, so the countdown text changes only when a caller triggers another update.
 */
package com.vk.auth.verification.base.controllers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.vk.auth.common.R
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.verification.base.CodeState
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import com.vk.core.extensions.showIf
import com.vk.core.util.Screen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * resendClickListener is a factory that builds the listener for a given voice-call flag, and a
 * non-empty login sends AppWait retries to restoreClickListener instead.
 */
internal class ButtonsController(
    private val container: ConstraintLayout,
    private val restoreClickListener: View.OnClickListener,
    private val resendClickListener: (isVoiceCall: Boolean) -> View.OnClickListener,
    loginByPasswordClickListener: View.OnClickListener,
    private val login: String?
) {

    private val retryButton = container.findViewById<TextView>(R.id.retry_button)
    private val infoText = container.findViewById<TextView>(R.id.info_text)
    private val continueButton = container.findViewById<VkLoadingButton>(R.id.continue_btn)
    private val loginByPasswordView: View = container.findViewById(R.id.login_by_password)
    private val resources = container.resources
    private var state = ButtonContainerState()

    init {
        // The initial state equals the default stored in state, so the re-anchoring block is
        // skipped here and the layout's own constraints stay in effect until a flag changes.
        updateState(ButtonContainerState())
        loginByPasswordView.setOnClickListener(loginByPasswordClickListener)
    }

    private fun updateState(newState: ButtonContainerState) {
        continueButton.isEnabled = newState.isContinueEnable
        // With no code state yet, the retry label, its listener and the info text are left
        // untouched.
        newState.codeState?.let { codeState ->
            when (codeState) {
                is CodeState.AppWait -> {
                    retryButton.setText(R.string.vk_auth_resend_code)
                    if (!login.isNullOrEmpty()) {
                        retryButton.setOnClickListener(restoreClickListener)
                    } else {
                        retryButton.setOnClickListener(resendClickListener(false))
                    }
                }
                else -> {
                    // When the next state equals the current one, the retry is treated as a voice
                    // call, gets the repeat label and passes true to the listener factory.
                    val isVoiceCall = codeState.nextState() == codeState.currentState()
                    retryButton.setText(if (isVoiceCall) R.string.vk_auth_resend_code_repeat else R.string.vk_auth_resend_code)
                    retryButton.setOnClickListener(resendClickListener(isVoiceCall))
                }
            }
            if (codeState is CodeState.WithTime) {
                val pauseMls = codeState.delay()
                // For example, a startTime of 10000, a delay of 60000 and a current time of 25000
                // leave 45000 ms, shown as 00:45. A deadline already past is clamped to 0, shown
                // as 00:00.
                val timeForRunningTask = (codeState.startTime() + pauseMls - System.currentTimeMillis())
                    .coerceAtLeast(0L)
                // The UTC zone makes the millisecond count format as a plain duration with no
                // local offset. The mm field wraps at an hour, so 3600000 ms also shows as 00:00.
                val resendDataStr = SimpleDateFormat(
                    "mm:ss",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(timeForRunningTask))
                // Only SmsWait gets the SMS timer text; any other timed state gets the generic
                // resend-via text filled with the confirm-via-SMS label.
                val text = if (codeState is CodeState.SmsWait) {
                    resources.getString(R.string.vk_auth_sms_resend_timer, resendDataStr)
                } else {
                    resources.getString(
                        R.string.vk_auth_resend_via_timer,
                        resources.getString(R.string.vk_auth_confirm_via_sms),
                        resendDataStr
                    )
                }
                infoText.text = text
            }
        }
        loginByPasswordView.showIf(newState.isLoginByPasswordVisible)
        // The retry button and the info text are shown one at a time, never both.
        if (newState.isRetryVisible) {
            retryButton.show()
            infoText.hide()
        } else {
            retryButton.hide()
            infoText.show()
        }
        // Re-anchor the vertical constraints only when the layout-affecting flags change
        if (state.isLoginByPasswordVisible != newState.isLoginByPasswordVisible ||
            state.isInErrorState != newState.isInErrorState
        ) {
            // Cloning copies the container's current constraints, and clearing top and bottom
            // first keeps the new connections from combining with old ones on the same views.
            ConstraintSet().apply {
                clone(container)
                listOf(R.id.continue_btn, R.id.info_text, R.id.retry_button).forEach {
                    clear(it, ConstraintSet.TOP)
                    clear(it, ConstraintSet.BOTTOM)
                }
                val marginPx = Screen.dp(12)
                // With the password view shown, continue sits between continue_top_anchor and
                // login_by_password, and info and retry hang below the error text or the code
                // input.
                if (newState.isLoginByPasswordVisible) {
                    connect(
                        R.id.continue_btn,
                        ConstraintSet.TOP,
                        R.id.continue_top_anchor,
                        ConstraintSet.BOTTOM,
                        marginPx
                    )
                    connect(
                        R.id.continue_btn,
                        ConstraintSet.BOTTOM,
                        R.id.login_by_password,
                        ConstraintSet.TOP,
                        marginPx
                    )
                    val anchorId = if (newState.isInErrorState) R.id.error_text else R.id.code_input_container
                    connect(R.id.info_text, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM, marginPx)
                    connect(R.id.retry_button, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM, marginPx)
                } else {
                    // Here continue hangs below the code input and above continue_bottom_anchor,
                    // info and retry sit above login_by_password, and the error flag does not
                    // change any anchor.
                    connect(R.id.continue_btn, ConstraintSet.TOP, R.id.code_input_container, ConstraintSet.BOTTOM, marginPx)
                    connect(R.id.continue_btn, ConstraintSet.BOTTOM, R.id.continue_bottom_anchor, ConstraintSet.TOP, marginPx)
                    connect(
                        R.id.info_text,
                        ConstraintSet.BOTTOM,
                        R.id.login_by_password,
                        ConstraintSet.TOP,
                        marginPx
                    )
                    connect(
                        R.id.retry_button,
                        ConstraintSet.BOTTOM,
                        R.id.login_by_password,
                        ConstraintSet.TOP,
                        marginPx
                    )
                }
            }.applyTo(container)
        }
        // The state is stored last because the re-anchoring check above compares against the
        // previous state.
        state = newState
    }

    fun resetState() {
        // Only disables continue; the code state, visibility and error flags are kept.
        updateState(state.copy(isContinueEnable = false))
    }

    fun setErrorState(isInErrorState: Boolean) {
        updateState(state.copy(isInErrorState = isInErrorState))
    }

    fun showLoginByPasswordButton() {
        updateState(state.copy(isLoginByPasswordVisible = true))
    }

    fun enableContinue() {
        updateState(state.copy(isContinueEnable = true))
    }

    fun setCodeState(codeState: CodeState) {
        // Retry is visible only for NotReceive; every other code state shows the info text
        // instead.
        updateState(
            state.copy(
                codeState = codeState,
                isRetryVisible = codeState is CodeState.NotReceive
            )
        )
    }

    /**
     * A data class, so copy can derive each new state from the stored one.
     */
    private data class ButtonContainerState(
        val codeState: CodeState? = null,
        val isRetryVisible: Boolean = false,
        val isContinueEnable: Boolean = false,
        val isLoginByPasswordVisible: Boolean = false,
        val isInErrorState: Boolean = false
    )

    companion object
}
