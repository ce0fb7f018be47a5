/*
 * Declares injection for CategoriesFragment; the Builder needs a router and a host fragment, set
 * by chained calls, before build.
 */
package ru.telbevia.app.di.catalog.categories

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.categories.CategoriesFragment

interface CategoriesComponent {

    fun injectCategories(frag: CategoriesFragment)

    interface Builder {

        fun build(): CategoriesComponent

        fun setRouter(router: Router) : Builder

        fun setFragment(frag: Fragment) : Builder

    }
}
