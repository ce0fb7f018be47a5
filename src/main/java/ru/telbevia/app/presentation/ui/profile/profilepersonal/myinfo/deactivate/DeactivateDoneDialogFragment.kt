/*
 * Shows a closing bottom sheet in the deactivation flow, using the same rounded theme as the
 * confirmation sheet. Its only action, the continue button, just dismisses it. No callback or
 * analytics are attached, so closing it has no effect beyond removing the sheet.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogDeactivateDoneBinding

@StabilityInferred(parameters = 0)
class DeactivateDoneDialogFragment : MvpBottomSheetDialogFragment() {

    private var _binding: BottomDialogDeactivateDoneBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int { return R.style.CustomRoundedBottomSheetDialog }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomDialogDeactivateDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue closes the sheet through the normal DialogFragment dismiss path.
        binding.let {
            it.continueBtn.setOnClickListener(::onCloseClick)
        }
    }

    companion object {
        fun newInstance() : DeactivateDoneDialogFragment = DeactivateDoneDialogFragment()
    }

}
