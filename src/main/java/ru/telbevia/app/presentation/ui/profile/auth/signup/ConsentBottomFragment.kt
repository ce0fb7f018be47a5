/*
 * Shows a consent text in a bottom sheet dialog, picking one of two layouts from the boolean
 * argument set by newInstance. The dialog is built in onCreateDialog: it inflates the binding,
 * sets it as the sheet's content and hooks the consent text's links. The link hook reports
 * confirmation to a parent fragment that implements ConsentSheetCallback, then cancels the sheet.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signup

import android.app.Dialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpAppCompatDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomUserConsentCartBinding
import ru.telbevia.app.databinding.BottomUserConsentRegBinding
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeLinksClickable

class ConsentBottomFragment : MvpAppCompatDialogFragment() {
    companion object{
        /**
         * The mode is stored in arguments so it is still there when the fragment is recreated. The
         * default false selects the cart layout.
         */
        fun newInstance(isReg: Boolean = false): ConsentBottomFragment {
            return ConsentBottomFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isReg", isReg)
                }
            }
        }
    }
    private val isRegArg by uiLazy { requireArguments().getBoolean("isReg") }
    private fun isRegMode() = isRegArg

    private var dialog: Dialog? = null
    private var binding: ViewBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val context = requireContext()
        val inflater = context.inflater()
        // The binding must be set before the dialog is created, because requireBinding in the next
        // statement throws if it is still null.
        binding = if (isRegMode()) {
            BottomUserConsentRegBinding.inflate(inflater)
        } else {
            BottomUserConsentCartBinding.inflate(inflater)
        }
        dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            setContentView(requireBinding().root)
        }

        // The casts repeat the isRegMode check used when inflating, so each cast matches the
        // binding type chosen above.
        if (isRegMode()) {
            (requireBinding() as BottomUserConsentRegBinding).consentText.run {
                makeLinksClickable({
                    findParentCallback()?.onConsentConfirmed()
                    dialog?.cancel()
                })
            }
        } else {
            (requireBinding() as BottomUserConsentCartBinding).consentText.run {
                makeLinksClickable({
                    findParentCallback()?.onConsentConfirmed()
                    dialog?.cancel()
                })
            }
        }
        return requireNotNull(dialog)
    }

    /**
     * Returns null when there is no parent or the parent does not implement the callback; in that
     * case the link only closes the sheet.
     */
    private fun findParentCallback(): ConsentSheetCallback? {
        val parent = parentFragment
        return if (parent is ConsentSheetCallback) parent else null
    }

    private fun requireBinding(): ViewBinding = binding!!
}
