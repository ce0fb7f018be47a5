/*
 * Handles a promo item pick from a bottom sheet by first closing the dialog and then telling the
 * fragment's view model which tab position was chosen for this promo's id.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.functions.Function3
import ru.telbevia.domain.models.domain.Product

class PromoItemSelectedCallback(
    val dialog: BottomSheetDialog,
    val fragment: PromoProductsFragment,
    val promo: Product.Promo,
) : Function3<Int, String, Int?, Unit> {

    override fun invoke(
        selectedTabPosition: Int,
        itemId: String,
        itemPosition: Int?
    ) {
        dialog.dismiss()
        fragment.viewModel.selectPromoItem(promo.id, selectedTabPosition)
    }
}
