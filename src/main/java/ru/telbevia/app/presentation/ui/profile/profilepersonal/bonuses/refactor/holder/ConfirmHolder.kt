/*
 * Drives the SMS code confirmation row from the item's ConfirmState: it shows the phone hint, the
 * code input, a status message and a single button whose role depends on the state. bind attaches
 * the listeners and then calls updateState, which paints the views and starts a one-second
 * CountDownTimer. Each tick writes the remaining time back into the item, and the end of the
 * countdown switches the item to Resend. Typing reaches afterTextChanged, which submits a complete
 * code during CountDown or moves an Error back to CountDown or Resend. The timer and watcher live
 * in fields so releaseTimerAndListener can stop them on rebind, on unbind and before each
 * submission.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBonusRegistrationConfirmBinding
import ru.telbevia.app.presentation.global.base.ViewHolderUnbind
import ru.telbevia.app.presentation.model.Phone
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.ConfirmState
import ru.telbevia.app.presentation.utills.CommonUtils
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getViewHolderContext

class ConfirmHolder(private val binding: ItemBonusRegistrationConfirmBinding)
    : RecyclerView.ViewHolder(binding.root), ViewHolderUnbind {

    companion object

    /**
     * There is at most one countdown per holder, because startTimer returns early while this is
     * non-null.
     */
    private var timer: CountDownTimer? = null
    /**
     * Kept so that exactly this watcher can be removed later; otherwise each rebind would stack
     * another watcher bound to an older item.
     */
    private var textWatcher: TextWatcher? = null

    override fun unbind() {
        releaseTimerAndListener()
    }

    fun bind(item: BonusRegistrationPart.Main.ConfirmCode, callback: Callback) {
        // Runs before setText below, so the previous item's watcher does not react to the text
        // reset and its timer stops ticking.
        releaseTimerAndListener()

        setPhoneHint(item.phone.number)
        // An Error state puts the rejected code back so the user can edit it; the other states
        // start empty.
        when (val state = item.state) {
            is ConfirmState.Error -> binding.inputSmsCode.setText(state.code)
            else -> binding.inputSmsCode.setText("")
        }

        binding.inputSmsCode.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                CommonUtils.hideKeyboard(
                    view.context,
                    view
                )
            }
        }

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The state is read at each edit, not at bind time, so changes made by the timer
                // or by updateState apply without a rebind.
                when (item.state) {
                    is ConfirmState.CountDown -> {
                        val phoneLength = editable.toString()
                        // The whole code has been typed in: submit it right away
                        if (phoneLength.length >= binding.inputSmsCode.itemCount) {
                            binding.continueButton.isEnabled = true
                            releaseTimerAndListener()

                            callback.onConfirmCode(item, phoneLength)
                        } else {
                            binding.continueButton.isEnabled = false
                        }
                    }

                    is ConfirmState.Resend -> {
                    }

                    is ConfirmState.Error -> {
                        // Any edit after a rejected code leaves Error: it goes back to CountDown
                        // while time remains (for example timeLeft 42000), otherwise to Resend.
                        item.state = if (item.timeLeft != 0L) {
                            ConfirmState.CountDown
                        } else {
                            ConfirmState.Resend
                        }
                        updateState(item)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        }

        // The watcher is added after the initial setText, so that text does not count as user
        // input.
        binding.inputSmsCode.addTextChangedListener(textWatcher)
        this.textWatcher = textWatcher

        binding.continueButton.setOnClickListener {
            when (item.state) {
                is ConfirmState.CountDown -> {
                    // Stopping the timer before the callback keeps onFinish from switching the
                    // item to Resend after the code has been sent.
                    releaseTimerAndListener()

                    callback.onConfirmCode(item, binding.inputSmsCode.getTextString())
                }

                is ConfirmState.Resend -> {
                    callback.onResendCode(item.phone)
                }

                else -> {
                }
            }
        }

        binding.changePhoneButton.setOnClickListener {
            callback.onEditPhone(item.phone)
        }

        // Called last, so every listener is in place before the timer starts.
        updateState(item)
    }

    private fun formatTimerText(timeLeft: Long): String {
        // Milliseconds are turned into whole seconds for formatElapsedTime; for example 65000 ms
        // becomes 65 s, shown as one minute five seconds.
        return getViewHolderContext().getString(
            R.string.profile_confirm_code_text_timer,
            DateUtils.formatElapsedTime(timeLeft / 1000)
        )
    }

    private fun startTimer(item: BonusRegistrationPart.Main.ConfirmCode) {
        if (timer != null) {
            return
        }

        // Counts down from the item's remaining time, so a rebound row continues where it stopped.
        timer = object : CountDownTimer(item.timeLeft, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Written back so updateState and the Error branch in afterTextChanged see the
                // current remaining time.
                item.timeLeft = millisUntilFinished
                // The timer text appears only in CountDown, so an Error message stays on screen
                // while the time keeps running.
                if (item.state is ConfirmState.CountDown) {
                    setMessage(false, formatTimerText(millisUntilFinished))
                }
            }

            override fun onFinish() {
                // With no attempts left, the item stays in its current state when the countdown
                // ends.
                if (item.attemptsLeft > 0) {
                    item.state = ConfirmState.Resend
                    updateState(item)
                }
            }
        }.start()
    }

    private fun updateState(item: BonusRegistrationPart.Main.ConfirmCode) {
        when (item.state) {
            is ConfirmState.CountDown -> {
                // This is true when the typed length reaches the number of input cells; it sets
                // whether Next is enabled.
                val isPhoneCorrect = binding.inputSmsCode
                    .getTextString().length >= binding.inputSmsCode
                    .itemCount

                setCodeInput(false)
                setMessage(false, formatTimerText(item.timeLeft))
                setButton(R.string.sign_in_by_phone_next, isPhoneCorrect)

                startTimer(item)
            }
            is ConfirmState.Resend -> {
                setCodeInput(isError = true, isEnabled = false)
                val errorMessage = getViewHolderContext().getString(
                    R.string.phone_confirmation_timer_end
                )
                setMessage(true, errorMessage)
                setButton(R.string.confirm_code_send_again, true)
            }
            is ConfirmState.Error -> {
                if (item.attemptsLeft > 0) {
                    setCodeInput(true)
                    val errorMessage = getViewHolderContext().getString(
                        R.string.bonus_pin_invalid_code
                    )
                    setMessage(true, errorMessage)
                } else {
                    // In this branch the timer has just been released, so the startTimer call
                    // below creates a fresh one from item.timeLeft.
                    releaseTimerAndListener()

                    setCodeInput(isError = true, isEnabled = false)
                    val errorMessage = getViewHolderContext().getString(
                        R.string.bonus_pin_sms_attempts_exceeded
                    )
                    setMessage(true, errorMessage)
                }

                setButton(R.string.sign_in_by_phone_next, false)

                startTimer(item)
            }

        }
    }

    private fun setMessage(isError: Boolean, text: String) {
        binding.warningMessage.apply {
            this.text = text

            setTextColor(
                this.context.getColorFromRes(if (isError) {
                        R.color.red
                    } else {
                        R.color.color_808080
                    })
            )
        }
    }

    private fun setCodeInput(isError: Boolean, isEnabled: Boolean = true) {
        binding.inputSmsCode.apply {
            this.isEnabled = isEnabled
            setLineColor(
                this.context.getColorFromRes(if (isError) R.color.red else R.color.gray_b7b9be))

            // A disabled input also gives up focus and closes the keyboard, so no further typing
            // can reach the watcher.
            if (!isEnabled) {
                clearFocus()
                this.context.hideSoftInput(this)
            }
        }
    }

    private fun setButton(textRes: Int, isEnabled: Boolean) {
        binding.continueButton.apply {
            this.setText(textRes)

            this.isEnabled = isEnabled
        }
    }

    private fun releaseTimerAndListener() {
        timer?.cancel()
        // Cleared so that startTimer can create a new timer afterwards.
        timer = null

        binding.inputSmsCode.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

    // Shows the hint with the phone number highlighted in black
    private fun setPhoneHint(phone: String) {
        val phoneHint = getViewHolderContext()
            .getString(R.string.my_info_need_confirm_phone_template, phone)

        val ss = SpannableString(phoneHint).apply {
            // The span starts where the trimmed number first appears in the formatted string and
            // covers phone.length characters.
            val startIndex = phoneHint.indexOf(phone.trim())
            setSpan(
                ForegroundColorSpan(getViewHolderContext().getColorFromRes(R.color.black)),
                startIndex,
                startIndex + phone.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.authCodeTitleText.setText(ss, TextView.BufferType.SPANNABLE)
    }

    /**
     * Implemented by the owner of the list, which handles code checking, resending and returning
     * to the phone step.
     */
    interface Callback {
        fun onConfirmCode(item: BonusRegistrationPart.Main.ConfirmCode, code: String)
        fun onResendCode(phone: Phone)
        fun onEditPhone(phone: Phone)
    }
}
