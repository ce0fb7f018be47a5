/*
 * Declares injection for the installment bottom sheet, built from a single non-null
 * InstallmentProduct passed to the Builder before build.
 */
package ru.telbevia.app.di.catalog.product.installment

import ru.telbevia.app.domain.global.models.InstallmentProduct
import ru.telbevia.app.presentation.ui.catalog.installment.InstallmentBottomSheetDialogFragment

interface InstallmentComponent {

    fun injectInstallmentBottomSheet(fragment: InstallmentBottomSheetDialogFragment)

    interface Builder{
        fun build(): InstallmentComponent
        fun setProduct(product : InstallmentProduct): Builder
    }
}
