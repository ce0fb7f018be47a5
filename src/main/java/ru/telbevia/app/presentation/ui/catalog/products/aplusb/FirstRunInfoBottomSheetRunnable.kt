/*
 * When run, inflates the first-run info layout into a bottom sheet dialog styled with
 * CustomBottomSheetDialog and shows it, and its apply button dismisses the dialog.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomPromoConstructorFirstRunInfoBinding

class FirstRunInfoBottomSheetRunnable(val view: View, val fragment: PromoProductsFragment) :
    Runnable {

    override fun run() {
        // Throws ClassCastException if view is not a ConstraintLayout.
        val viewConstraintLayout = view as ConstraintLayout
        // requireContext throws if the fragment is not attached, so run must happen while it is.
        val binding = BottomPromoConstructorFirstRunInfoBinding.inflate(
            LayoutInflater.from(fragment.requireContext())
        )
        val dialog = BottomSheetDialog(
            fragment.requireContext(),
            R.style.CustomBottomSheetDialog
        )
        binding.applyButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
