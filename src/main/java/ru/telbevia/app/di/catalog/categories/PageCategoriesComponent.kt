/*
 * Declares injection for PageCategoriesFragment; unlike CategoriesComponent, its Builder takes
 * only a router, with no host fragment.
 */
package ru.telbevia.app.di.catalog.categories

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.categories.PageCategoriesFragment

interface PageCategoriesComponent {

    fun injectPageCategories(frag: PageCategoriesFragment)

    interface Builder {

        fun build(): PageCategoriesComponent

        fun setRouter(router: Router): Builder
    }
}
