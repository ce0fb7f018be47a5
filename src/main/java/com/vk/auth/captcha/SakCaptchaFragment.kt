/*
 * Bottom sheet that shows a captcha image loaded from a URL, takes the typed code, and publishes
 * it in the companion's enteredText. newInstance stores the URL and size in arguments.
 * onCreateDialog sizes the image area, wires both submit paths and starts the image load.
 * Submitting records the text, marks the sheet submitted and cancels the dialog. onDismiss then
 * clears enteredText unless a submit happened, so closing without submitting leaves null.
 */
package com.vk.auth.captcha

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import com.vk.api.sdk.utils.VKUtils
import com.vk.api.sdk.utils.VKValidationLocker
import com.vk.auth.common.R
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.extensions.SimpleTextWatcher
import com.vk.core.extensions.hasText
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.uiImageBridge

internal class SakCaptchaFragment : ModalBottomSheet() {

    companion object {

        /**
         * Null sizes are stored as -1, which onCreateDialog raises to its minimums.
         */
        fun newInstance(
            img: String,
            height: Int?,
            width: Int?,
        ) =
            SakCaptchaFragment().apply {
                arguments = Bundle(3).apply {
                    putString("url", img)
                    putInt("height", height ?: -1)
                    putInt("width", width ?: -1)
                }
            }

        /**
         * Shared by all instances: it holds the last submitted code, or null after a dismiss
         * without a submit, and only this class writes it.
         */
        var enteredText: String? = null
            private set
    }

    override fun getTheme() = R.style.VkCaptchaTheme

    private var imagePlaceholder: VKPlaceholderView? = null
    private var codeInput: EditText? = null
    private var submitButton: VkLoadingButton? = null
    /**
     * Set by either submit path so that onDismiss keeps enteredText instead of clearing it.
     */
    private var submitted = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater.from(ContextThemeWrapper(requireContext(), theme)).inflate(R.layout.vk_captcha_dialog, null, false)
        setCustomView(contentView, true)

        imagePlaceholder = contentView.findViewById(R.id.captcha_image)
        codeInput = contentView.findViewById(R.id.captcha_input)
        submitButton = contentView.findViewById(R.id.captcha_submit)

        // Minimum captcha size, scaled by screen density
        var captchaWidth = (arguments?.getInt("width") ?: -1).toFloat()
        // Sizes at or below the minimum, including -1 for a missing size, become 130 by 50 before
        // scaling, and a factor below 1 counts as 1. For example, width 100 with factor 2 gives
        // 260 px, and width 200 gives 400 px.
        if (captchaWidth <= 130f) {
            captchaWidth = 130f
        }
        val captchaWidthPx = (VKUtils.a.a().coerceAtLeast(1f) * captchaWidth).toInt()
        var captchaHeight = (arguments?.getInt("height") ?: -1).toFloat()
        if (captchaHeight <= 50f) {
            captchaHeight = 50f
        }
        val captchaHeightPx = (VKUtils.a.a().coerceAtLeast(1f) * captchaHeight).toInt()
        imagePlaceholder?.layoutParams?.width = captchaWidthPx
        imagePlaceholder?.layoutParams?.height = captchaHeightPx

        val imageController = uiImageBridge.imageControllerFactory().create(requireContext())
        imagePlaceholder?.replaceWith(imageController.view)
        codeInput?.requestFocus()
        codeInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                submitButton?.isEnabled = s.hasText()
            }
        })
        // The keyboard send action does the same as the submit button; other actions return false
        // so their default handling runs.
        codeInput?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                enteredText = codeInput?.text.toString()
                submitted = true
                VKValidationLocker.a.b()
                dialog?.cancel()
                true
            } else false
        }
        // Sets the starting enabled state, because the watcher only fires on later edits.
        submitButton?.isEnabled = codeInput?.text.hasText()
        submitButton?.setOnClickListener {
            enteredText = codeInput?.text.toString()
            submitted = true
            VKValidationLocker.a.b()
            dialog?.cancel()
        }

        imageController.loadUrl(
            arguments?.getString("url"),
            VKImageController.ImageParams(
                roundingParams = VKImageController.RoundingParams(12f),
                borderWidth = 2f,
                borderColor = contentView.context.resolveColor(R.attr.captcha_border_color),
            ),
        )

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling also ends in onDismiss, so the submitted flag is what tells a submit apart
        // from the user closing the sheet.
        if (!submitted) {
            enteredText = null
        }
        VKValidationLocker.a.b()
        super.onDismiss(dialog)
    }
}
