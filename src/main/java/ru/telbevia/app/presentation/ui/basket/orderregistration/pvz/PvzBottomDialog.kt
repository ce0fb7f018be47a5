/*
 * Shows a pickup point's details in a bottom sheet whose content is drawn with Compose.
 * newInstance stores the point id, the product-detail flag and the order UID in the fragment
 * arguments. The lazy properties read them back, and onCreateView passes them to PvzDetailRoute
 * along with three callbacks. Errors show a toast and close the sheet, while the back-to-checkout
 * callback finishes the whole hosting activity.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.perf.FirebasePerformance
import ru.telbevia.app.R
import ru.telbevia.core_ui.theme.HoffTheme

class PvzBottomDialog : BottomSheetDialogFragment() {

    /**
     * Evaluated on first access, so arguments must already be set; a missing or non-String value
     * becomes an empty string.
     */
    private val pointId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("ARG_POINT_ID") as? String ?: ""
    }
    private val fromProductDetail: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("ARG_FROM_PRODUCT_DETAIL") as? Boolean ?: false
    }
    /**
     * newInstance may store a null UID; the safe cast then yields null and this falls back to an
     * empty string.
     */
    private val orderUID: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("ARG_ORDER_UID") as? String ?: ""
    }

    /**
     * Closes the sheet right after the toast, so an error always ends the dialog.
     */
    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The trace covers only building the ComposeView; the view is not attached yet, so
        // composition of the content runs later and falls outside it.
        val inflatePvzBottomDialog =
            FirebasePerformance.startTrace("onInflatePvzBottomDialog")
        return ComposeView(requireContext()).apply {
            setContent {
                HoffTheme {
                    PvzDetailRoute(
                        pointId = pointId,
                        fromProductDetail = fromProductDetail,
                        orderUID = orderUID,
                        onShowError = ::showError,
                        onDismiss = { dismiss() },
                        onBackToCheckout = { activity?.finish() },
                    )
                }
            }
        }.also {
            inflatePvzBottomDialog.stop()
        }
    }

    companion object {
        /**
         * Keys must match those read by the lazy properties above.
         */
        fun newInstance(pointId: String, fromProductDetail: Boolean, orderUID: String?) =
            PvzBottomDialog().apply {
                arguments = Bundle().apply {
                    putString("ARG_POINT_ID", pointId)
                    putBoolean("ARG_FROM_PRODUCT_DETAIL", fromProductDetail)
                    putString("ARG_ORDER_UID", orderUID)
                }
            }
    }
}
