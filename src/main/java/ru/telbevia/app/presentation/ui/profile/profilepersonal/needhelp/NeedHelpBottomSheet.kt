/*
 * Shows a bottom sheet with a phone number and four help buttons, and reports the tapped button
 * back to the caller through the fragment result API. newInstance stores the phone number in the
 * arguments. onCreateDialog inflates the layout into a styled BottomSheetDialog and wires the
 * views. Each click posts the HelpButton name under RESULT_KEY for REQUEST_KEY and dismisses the
 * sheet, so the caller must listen on REQUEST_KEY to get the choice.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.needhelp

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.LazyThreadSafetyMode
import moxy.MvpAppCompatDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentNeedHelpBottomSheetBinding
import ru.telbevia.core_ui.inflater

class NeedHelpBottomSheet : MvpAppCompatDialogFragment() {

    /**
     * Read on first use in initBinding; throws IllegalArgumentException if the argument is absent
     * or not a String, for example when the sheet was not created through newInstance.
     */
    private val phone: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_PHONE)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"" + ARG_PHONE + "\" from type " +
                    String::class.java.canonicalName + " was not found"
            )
        }
        value
    }

    private var binding: FragmentNeedHelpBottomSheetBinding? = null
    /**
     * Throws NullPointerException if used before onCreateDialog has set binding.
     */
    private val requireBinding: FragmentNeedHelpBottomSheetBinding
        get() = binding!!

    @Suppress("ReturnCount")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog built by the superclass is not used; the BottomSheetDialog below is returned
        // instead.
        super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        binding = FragmentNeedHelpBottomSheetBinding.inflate(context.inflater())
        val bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheetDialog
        )
        bottomSheetDialog.setContentView(requireBinding.root)

        // Must run after binding is set, since it reads the views through requireBinding.
        initBinding()

        return bottomSheetDialog
    }

    private fun initBinding() {
        with(requireBinding) {
            phoneTitle.text = phone

            viewButtonInfo.setOnClickListener { onInfoClick(it) }
            viewButtonVk.setOnClickListener { onVkClick(it) }
            viewButtonTelegram.setOnClickListener { onTelegramClick(it) }
            viewButtonPhone.setOnClickListener { onPhoneClick(it) }
        }
    }

    private fun onInfoClick(view: View) = returnResult(HelpButton.INFO)
    private fun onVkClick(view: View) = returnResult(HelpButton.VK)
    private fun onTelegramClick(view: View) = returnResult(HelpButton.TELEGRAM)
    private fun onPhoneClick(view: View) = returnResult(HelpButton.PHONE)

    /**
     * The listener gets the constant name, for example "TELEGRAM", and can turn it back into the
     * enum with HelpButton.valueOf.
     */
    private fun returnResult(helpButton: HelpButton) {
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(
                RESULT_KEY to helpButton.name,
            ),
        )
        dismiss()
    }

    companion object {

        private const val ARG_PHONE = "NeedHelpBottomSheet.Phone"
        const val REQUEST_KEY = "NeedHelpBottomSheet.Result.Key"
        const val RESULT_KEY = "NeedHelpBottomSheet.HelpButton.Key"

        fun newInstance(phoneNumber: String): NeedHelpBottomSheet {
            return NeedHelpBottomSheet().apply {
                arguments = bundleOf(
                    ARG_PHONE to phoneNumber,
                )
            }
        }

        enum class HelpButton {
            INFO, VK, TELEGRAM, PHONE
        }
    }
}
