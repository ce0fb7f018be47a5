/*
 * Shows a fixed informational bottom sheet: it inflates its view-binding layout under the rounded
 * bottom sheet theme and takes no arguments, data or listeners.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.mattress_hardness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogMattressHardnessInfoBinding

class MattressHardnessInfoBS : BottomSheetDialogFragment() {

    private var _binding: BottomDialogMattressHardnessInfoBinding? = null

    override fun getTheme(): Int =
        R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogMattressHardnessInfoBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is destroyed, so the fragment, which can outlive its
        // view, does not keep the old view hierarchy.
        _binding = null
    }

    companion object {
        fun newInstance() = MattressHardnessInfoBS()
    }
}
