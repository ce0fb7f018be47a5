/*
 * Shows a bottom-sheet warning with one continue button; pressing it closes the sheet and then
 * runs a caller-supplied action. Callers create it with newInstance() and chain setCallback()
 * before showing it. The view binding is filled in onCreateView, before onViewCreated wires the
 * button.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogPhoneNeedToConfirmWarningBinding

class PhoneNotConfirmedDialogFragment : MvpBottomSheetDialogFragment() {

    private var _binding: BottomDialogPhoneNeedToConfirmWarningBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun getTheme() = R.style.CustomRoundedBottomSheetDialog

    /**
     * A no-op until setCallback replaces it, so pressing continue without a callback only
     * dismisses the sheet.
     */
    private var callback: () -> Unit = {}

    companion object {
        fun newInstance(): PhoneNotConfirmedDialogFragment {
            return PhoneNotConfirmedDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomDialogPhoneNeedToConfirmWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        callback.invoke()
    }

    /**
     * Returns this so it can be chained straight after newInstance().
     */
    fun setCallback(body: () -> Unit): PhoneNotConfirmedDialogFragment {
        callback = body
        return this
    }
}
