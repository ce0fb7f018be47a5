/*
 * Shows a bottom-sheet complaint form as soon as it is constructed, then switches it to a success
 * view once the complaint is sent. The init block builds and shows the dialog, finds the root
 * container and hands it to setupView. setupView binds the layout, stores the binding and wires
 * the send button and the character counter. The one button has two roles: while the form
 * container is visible it calls sendComplain, reports a Complaint through trackSendComplaint and
 * swaps in the success container; once success is visible it dismisses the dialog.
 * updateButtonText reads the same visibility to choose the label.
 */
package ru.telbevia.app.presentation.global.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogReviewComplainBinding
import ru.telbevia.app.domain.screens.complain.ComplainTopicMapper
import ru.telbevia.domain.models.domain.Complaint

class BottomSheetComplainDialog(
    context: Context,
    sendComplain: () -> Unit,
    trackSendComplaint: (complaint: Complaint) -> Unit,
) {

    /**
     * Stays null until setupView binds the root container, and stays null if that container is not
     * found; updateButtonText then does nothing.
     */
    private var binding: BottomDialogReviewComplainBinding? = null

    init {

        val dlg = BottomSheetDialog(context, R.style.CustomBottomSheetDialog).apply {

            setContentView(R.layout.bottom_dialog_review_complain)

            window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

            // Opens fully expanded rather than at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // If the layout has no rootContainer view, setup is skipped and the dialog shows
            // without listeners.
            findViewById<View>(R.id.rootContainer)?.also { view ->

                setupView(
                    view = view,
                    sendComplain = sendComplain,
                    trackSendComplaint = trackSendComplaint,
                    dismiss = { dismiss() },
                )
            }
        }

        // Showing happens in init, so creating the object alone puts the dialog on screen.
        dlg.show()
    }

    private fun updateButtonText() {

        val binding = this.binding ?: return

        binding.btSendComplain.text = binding.btSendComplain.context.getString(
            if (binding.complainSuccessContainer?.isVisible == true) {
                R.string.dialog_continue
            } else R.string.review_complain_dialog_button
        )
    }

    private fun setupView(
        view: View,
        sendComplain: () -> Unit,
        trackSendComplaint: (complaint: Complaint) -> Unit,
        dismiss: () -> Unit,
    ) {

        binding = BottomDialogReviewComplainBinding.bind(view)

        // Called right after binding so the label matches the initial visibility.
        updateButtonText()

        binding?.also { binding ->

            binding.btSendComplain.setOnClickListener {

                if (binding.complainContentContainer.isVisible) {

                    sendComplain()

                    // The topic is mapped from the checked radio button id, and an empty comment
                    // is sent as null rather than as an empty string.
                    trackSendComplaint(
                        Complaint(
                            topic = ComplainTopicMapper.mapToTopicType(
                                checkedRadioButtonId = binding.rgTopic.checkedRadioButtonId
                            ).text,
                            text = binding.etUserText.text.toString()
                                .ifEmpty { null }
                        )
                    )

                    // Hiding the form makes the next click take the dismiss branch.
                    binding.complainContentContainer.isVisible = false
                    binding.complainSuccessContainer.isVisible = true

                    updateButtonText()

                } else if (binding.complainSuccessContainer.isVisible) {

                    dismiss()
                }
            }

            binding.etUserText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Shows the current text length after each edit.
                    binding.tvCommentSize.text = binding.rootLayout.context.resources.getString(
                        R.string.leave_question_count,
                        s.toString().length
                    )
                }
            })
        }
    }
}
