/*
 * Sets the title, two subtitles and code-input hint for each CodeState kind. updateTexts writes
 * only the views each branch names, so a text or hint a branch does not set keeps its value from
 * an earlier call. The title resource is fixed at construction, and some branches do not apply it
 * at all.
 */
package com.vk.auth.verification.base.controllers

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import com.vk.palette.VkThemeHelperBase

internal class TitlesController(
    view: View,
    private val phoneMask: String,
    presenterInfo: CheckPresenterInfo,
    isSignUp: Boolean
) {

    private val title = view.findViewById<TextView>(R.id.title)
    private val firstSubtitle = view.findViewById<TextView>(R.id.first_subtitle)
    private val secondSubtitle = view.findViewById<TextView>(R.id.second_subtitle)
    private val codeEditText = view.findViewById<TextView>(R.id.code_edit_text)
    private val context: Context = view.context
    private val resources: Resources = context.resources
    /**
     * The sign-up title is used only when presenterInfo is SignUp and isSignUp is true; every
     * other case uses the confirm title.
     */
    private val titleResId = if (presenterInfo is CheckPresenterInfo.SignUp) {
        if (isSignUp) R.string.vk_auth_sign_up_title else R.string.vk_auth_confirm_title
    } else {
        R.string.vk_auth_confirm_title
    }

    fun updateTexts(codeState: CodeState) {
        when (codeState) {
            is CodeState.SmsWait -> {
                title.setText(titleResId)
                firstSubtitle.setText(R.string.vk_auth_sms_subtitle)
                codeEditText.setHint(R.string.vk_auth_code_hint)
                // The phone mask is shown through toMiddleDotMask rather than as given.
                secondSubtitle.text = VkPhoneFormatUtils.toMiddleDotMask(phoneMask)
                secondSubtitle.show()
            }
            is CodeState.CallResetWithPhoneWait -> {
                firstSubtitle.setText(R.string.vk_auth_call_reset_phone_subtitle)
                secondSubtitle.show()
                codeEditText.hint = ""
                // The state's own mask is shown with dashes turned into spaces and each X into a
                // bullet.
                secondSubtitle.text = codeState.phoneMask()
                    .replace('-', ' ')
                    .replace('X', '•')
            }
            is CodeState.CallResetWait -> {
                // The digit count selects both plural forms and fills their numbers, so a count of
                // 4 picks the hint and count strings for four.
                val symbolsCount = codeState.digitsCount()
                title.setText(titleResId)
                codeEditText.hint = resources.getQuantityString(
                    R.plurals.vk_auth_digits_hint,
                    symbolsCount,
                    symbolsCount
                )
                val quantity = resources.getQuantityString(
                    R.plurals.vk_auth_digits_count,
                    symbolsCount,
                    symbolsCount
                )
                val text = SpannableString(
                    resources.getString(
                        R.string.vk_auth_call_reset_last_digits,
                        quantity
                    )
                )
                // The accent colour covers exactly the quantity text inside the formatted
                // sentence, from its first occurrence to that point plus its length.
                val startIndex = text.indexOf(quantity)
                val endIndex = startIndex + quantity.length
                text.setSpan(
                    ForegroundColorSpan(VkThemeHelperBase.resolveColor(context, R.attr.vk_accent)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                firstSubtitle.text = text
                secondSubtitle.hide()
            }
            is CodeState.AppWait -> {
                title.setText(titleResId)
                codeEditText.setHint(R.string.vk_auth_app_code_hint)
                firstSubtitle.setText(R.string.vk_auth_app_code_subtitle)
                secondSubtitle.hide()
            }
            is CodeState.VoiceCallWait -> {
                firstSubtitle.setText(R.string.vk_auth_voice_call_subtitle)
                codeEditText.hint = ""
                secondSubtitle.hide()
            }
            is CodeState.EmailWait -> {
                firstSubtitle.setText(R.string.vk_auth_email_subtitle)
                codeEditText.hint = ""
                // The second subtitle is shown here without new text, so it keeps whatever an
                // earlier branch wrote.
                secondSubtitle.show()
            }
            is CodeState.CheckAccess -> {
                firstSubtitle.setText(R.string.vk_auth_check_access_subtitle)
                codeEditText.setHint(R.string.vk_auth_code_hint)
                secondSubtitle.show()
            }
        }
    }
}
