/*
 * Builder-made subcomponent that injects the menu categories fragment with a Router and the host
 * Fragment, plus CategoriesModule's bindings. Both setters must be called before build(), or
 * build() throws.
 */
package ru.telbevia.app.di.catalog.categories

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesFragment

@Subcomponent(
    modules = [
        CategoriesModule::class
    ]
)
interface MenuCategoriesComponent {

    fun injectCategories(frag: CategoriesFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        @BindsInstance
        fun setFragment(fragment: Fragment): Builder

        fun build(): MenuCategoriesComponent
    }
}
