/*
 * Shows a bottom sheet with a message chosen by the caller and a continue button that closes it.
 * newInstance stores the text as a string argument and passes an optional callback to the
 * constructor. onViewCreated writes the text into the view, and onDismiss runs the callback before
 * the base dismissal. The callback is held in a field rather than in the arguments bundle, so only
 * the instance built with it carries it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.successfullychanged

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSuccessfullyChangedBinding
import ru.telbevia.app.presentation.utills.extension.uiLazy

private const val ARG_BODY_TEXT = "ARG_BODY_TEXT"

class SuccessfullyChangedBottomSheetFragment(
    private val onDismiss: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(
            text: CharSequence,
            onDismiss: (() -> Unit)?
        ): SuccessfullyChangedBottomSheetFragment = SuccessfullyChangedBottomSheetFragment(onDismiss).apply {
            arguments = Bundle().apply {
                // toString flattens the CharSequence into plain text, so any styling spans are
                // lost.
                putString(ARG_BODY_TEXT, text.toString())
            }
        }

    }

    /**
     * This is null when the argument is absent, and onViewCreated then shows an empty body.
     */
    private val bodyText: String? by uiLazy { arguments?.getString(ARG_BODY_TEXT) }

    private var binding: BottomSuccessfullyChangedBinding? = null
    private val _binding get() = binding!!

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSuccessfullyChangedBinding.inflate(inflater)
        return _binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback is invoked before super.onDismiss, so it runs before the base class handles
        // the dismissal.
        onDismiss?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.bodyText.text = bodyText ?: ""
        _binding.continueBtn.setOnClickListener {
            dismiss()
        }
    }

}
