/*
 * Builder-made subcomponent that injects the subcategories fragment with a Router and an optional
 * id, plus SubcategoryModule's bindings. The Router setter is required before build().
 */
package ru.telbevia.app.di.catalog.categories

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.categories.SubcategoriesFragment

@Subcomponent(
    modules = [
        SubcategoryModule::class
    ]
)
interface SubcategoryComponent {

    fun injectSubcategories(frag: SubcategoriesFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        @BindsInstance
        fun setId(id: String?): Builder

        fun build(): SubcategoryComponent
    }
}
