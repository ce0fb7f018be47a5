/*
 * Builds and shows a bottom sheet of sort options while the object is being constructed, so
 * creating an instance is all a caller has to do. The current sort is checked in advance, and
 * picking another option reports it through onApply and closes the sheet.
 */
package ru.telbevia.landing.view.product

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.RadioGroup
import androidx.annotation.IdRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telbevia.landing.R
import ru.telbevia.landing.model.ProductSort

class BottomSheetSortDialog(
    context: Context,
    currentSort: ProductSort,
    onApply: (ProductSort) -> Unit
) {
    init {
        val dialog = BottomSheetDialog(context, R.style.SortBottomSheetDialog)
        dialog.setContentView(R.layout.dialog_sort)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.findViewById<RadioGroup>(R.id.sortGroup)?.apply {
            // The check is set before the listener is attached, so the first selection does not
            // call onApply. Tapping the option that is already checked fires no change and leaves
            // the sheet open.
            check(idFromSort(currentSort))

            setOnCheckedChangeListener { _, checkedId ->
                val sort = sortFromId(checkedId) ?: return@setOnCheckedChangeListener
                onApply(sort)
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    private fun sortFromId(@IdRes id: Int): ProductSort? {
        return when (id) {
            R.id.sortPriceInc -> ProductSort.PRICE_INC
            R.id.sortPriceDec -> ProductSort.PRICE_DEC
            R.id.sortDiscount -> ProductSort.DISCOUNT
            else -> null
        }
    }

    @IdRes
    private fun idFromSort(sort: ProductSort): Int {
        // The when is exhaustive over ProductSort, so a new enum value will not compile here until
        // it gets a button. sortFromId needs the matching branch added by hand.
        return when(sort) {
            ProductSort.PRICE_INC -> R.id.sortPriceInc
            ProductSort.PRICE_DEC -> R.id.sortPriceDec
            ProductSort.DISCOUNT -> R.id.sortDiscount
        }
    }
}
