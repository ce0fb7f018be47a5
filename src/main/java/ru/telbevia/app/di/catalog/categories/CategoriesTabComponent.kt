/*
 * Subcomponent that injects the category tab fragment. The factory binds the Router, category id,
 * name, subcategory level and an optional catalog category in one call, and CategoriesTabModule
 * provides the rest.
 */
package ru.telbevia.app.di.catalog.categories

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabFragment
import ru.telbevia.domain.models.domain.CatalogCategories

@Subcomponent(
    modules = [
        CategoriesTabModule::class
    ]
)
interface CategoriesTabComponent {

    fun injectCategoriesTab(frag: CategoriesTabFragment)

    @Subcomponent.Factory
    interface Factory {
        // catalogCategory is the only nullable argument, so consumers must inject it as
        // CatalogCategories?; the other arguments are checked for null.
        fun create(
            @BindsInstance router: Router,
            @BindsInstance categoryId: Long,
            @BindsInstance categoryName: String,
            @BindsInstance subcategoryLevel: Int,
            @BindsInstance catalogCategory: CatalogCategories?
        ): CategoriesTabComponent
    }
}
