/*
 * Bottom sheet callback that ties the bgBlackout view in the cart binding to the sheet state: the
 * view is shown while the sheet is expanded or being dragged, and set to GONE once the sheet is
 * hidden.
 */
package ru.telbevia.app.presentation.cart.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.telbevia.app.databinding.FragmentCartBinding

class ProductCountSheetCallback(
    private val binding: FragmentCartBinding
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // States with no branch here, such as collapsed or settling, leave the blackout at
        // whatever visibility it already had.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> binding.bgBlackout.visibility = View.GONE
            BottomSheetBehavior.STATE_EXPANDED -> binding.bgBlackout.visibility = View.VISIBLE
            BottomSheetBehavior.STATE_DRAGGING -> binding.bgBlackout.visibility = View.VISIBLE
        }
    }

    /**
     * The slide offset is ignored, so the blackout changes only on state changes, not partway
     * through a slide.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // do nothing
    }
}
