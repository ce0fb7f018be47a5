/*
 * Confirmation dialog for a single appeal message that lets the user either resend it or delete
 * it. newInstance stores the message id in the arguments. A button press reads the id back, then
 * posts a fragment result under RESULT_REQ_KEY that carries the id and a delete flag. The dialog
 * then closes itself. The host must register a fragment result listener for RESULT_REQ_KEY and
 * read MESSAGE_ID_KEY and FLAG_KEY from the bundle.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.telbevia.app.R
import ru.telbevia.app.presentation.uijava.base.BaseDialogFragment
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper

class MessageDeleteOrReSendDialogFragment : BaseDialogFragment() {

    /**
     * Resolved on first read without synchronization; that first read happens in
     * setResultAndDismiss. It throws IllegalArgumentException if the fragment was created without
     * newInstance, or if the argument is not a String.
     */
    private val messageId: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_MESSAGE_ID)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_MESSAGE_ID\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogHelper(
            requireContext(),
            getString(R.string.appeal_message_delete_title),
            false,
            getString(R.string.appeal_message_delete_message),
            true,
        ).apply {
            // The positive button means resend, so it sends isDelete = false; the negative button
            // sends isDelete = true.
            setPositiveButton(R.string.appeal_message_delete_send_btn) { setResultAndDismiss(isDelete = false) }
            setNegativeButton(R.string.appeal_message_delete_delete_btn) { setResultAndDismiss(isDelete = true) }
        }.create()
    }

    /**
     * The result is set before dismiss so that the listener receives the flag and the id together
     * with the closing of the dialog.
     */
    private fun setResultAndDismiss(isDelete: Boolean) {
        setFragmentResult(
            RESULT_REQ_KEY, bundleOf(
                FLAG_KEY to isDelete,
                MESSAGE_ID_KEY to messageId
            )
        )
        dismiss()
    }

    companion object {
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"

        const val RESULT_REQ_KEY = "SendOrDeleteFragment.Result.Key"
        const val MESSAGE_ID_KEY = "SendOrDeleteFragment.Id.Key"
        const val FLAG_KEY = "SendOrDeleteFragment.Flag.Key"

        fun newInstance(
            messageId: String
        ): MessageDeleteOrReSendDialogFragment {
            return MessageDeleteOrReSendDialogFragment().apply {
                arguments = bundleOf(
                    ARG_MESSAGE_ID to messageId
                )
            }
        }
    }
}
