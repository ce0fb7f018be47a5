/*
 * Shows a bottom sheet that reports whether an order's payment went through. newInstance puts the
 * order id and a success flag into the arguments bundle, and lazy fields read them back on first
 * use. onCreateView inflates the layout and fills the title, icon and body from that flag before
 * it returns the root. The continue button only dismisses the sheet.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSuccessfullyPayedBinding

private const val ARG_ORDER_ID = "ARG_ORDER_ID"
private const val ARG_ORDER_SUCCESS = "ARG_ORDER_SUCCESS"

class SuccessfullyPayedBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(
            orderId: String,
            success: Boolean
        ): SuccessfullyPayedBottomSheetFragment =
            SuccessfullyPayedBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORDER_ID, orderId)
                    putBoolean(ARG_ORDER_SUCCESS, success)
                }
            }

    }

    /**
     * If the arguments are missing, the id falls back to blank and the flag on the next line to
     * false, so the sheet shows the not-paid variant.
     */
    private val orderId: String by lazy { arguments?.getString(ARG_ORDER_ID) ?: "" }
    private val success: Boolean by lazy { arguments?.getBoolean(ARG_ORDER_SUCCESS) ?: false }

    private var binding: BottomSuccessfullyPayedBinding? = null
    /**
     * Non-null access to binding; it throws if read before onCreateView assigns it.
     */
    private val _binding get() = binding!!

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // bindViews runs before the root is returned, so the texts and icon are set before
        // onViewCreated wires the button.
        binding = BottomSuccessfullyPayedBinding.inflate(inflater).bindViews()
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.continueBtn.setOnClickListener {
            dismiss()
        }
    }

    private fun BottomSuccessfullyPayedBinding.bindViews() = apply {
        // The same flag picks all three views, so they always agree. For example, false yields the
        // not-paid title with orderId substituted, the warning icon and the not-paid body.
        orderTitle.text = when (success) {
            true -> getString(R.string.order_payments_title_paid, orderId)
            false -> getString(R.string.order_payments_title_not_paid, orderId)
        }
        checkmarkIcon.setImageResource(
            when (success) {
                true -> R.drawable.ic_checkmark_in_container
                false -> R.drawable.ic_warning_icon
            }
        )
        bodyText.text = when (success) {
            true -> getString(R.string.order_payments_text_paid)
            false -> getString(R.string.order_payments_text_not_paid)
        }
    }

}
