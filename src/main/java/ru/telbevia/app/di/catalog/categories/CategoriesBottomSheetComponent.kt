package ru.telbevia.app.di.catalog.categories

import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesBottomSheetDialog
import ru.telbevia.domain.models.domain.CatalogCategories

@Subcomponent(
    modules = [
        CategoriesBottomSheetModule::class
    ]
)
interface CategoriesBottomSheetComponent {

    fun injectCategoriesBottomSheet(frag: CategoriesBottomSheetDialog)

    @Subcomponent.Factory
    interface Factory {
        // categoryId may be bound as null, so anything injecting it must declare String?; this
        // factory binds no Router.
        fun create(
            @BindsInstance categories: List<CatalogCategories>,
            @BindsInstance categoryId: String?
        ): CategoriesBottomSheetComponent
    }
}
