/*
 * A bottom sheet that shows one line of text taken from its arguments, with a button that closes
 * the sheet. The view binding is created in onCreateView and read through binding in
 * onViewCreated.
 */
package ru.telbevia.app.presentation.utills.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogWarningBinding

class BottomAlertDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomDialogWarningBinding? = null
    /**
     * This throws if it is read when onCreateView has not set _binding, so only use it while the
     * view exists.
     */
    private val binding get() = _binding!!

    companion object {
        const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
    }

    /**
     * Replaces the default bottom sheet theme with the app's rounded style.
     */
    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the text is set to an empty string instead of null.
        binding.text.text = arguments?.getString(ARG_TITLE_TEXT) ?: ""
        binding.continueBtn.setOnClickListener {
            dismiss()
        }
    }
}
