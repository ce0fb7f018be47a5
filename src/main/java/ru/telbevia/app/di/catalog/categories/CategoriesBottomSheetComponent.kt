/*
 * Subcomponent that injects the categories bottom sheet dialog. The dialog's whole input is the
 * related-category list and the selected category id given to the factory, along with
 * CategoriesBottomSheetModule's bindings.
 */
package ru.telbevia.app.di.catalog.categories

import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesBottomSheetDialog
import ru.telbevia.app.domain.global.models.ProductsNewModel

@Subcomponent(
    modules = [
        CategoriesBottomSheetModule::class
    ]
)
interface CategoriesBottomSheetComponent {

    fun injectCategoriesBottomSheet(frag: CategoriesBottomSheetDialog)

    @Subcomponent.Factory
    interface Factory {
        // Both are required (the graph checks them for null); this factory binds no Router.
        fun create(
            @BindsInstance categories: List<ProductsNewModel.RelatedCategory>,
            @BindsInstance categoryId: String
        ): CategoriesBottomSheetComponent
    }
}
