/*
 * Injects SearchProductsFragment. Its Builder chains three inputs before build(): the Cicerone
 * Router, the PageType of the screen the user came from, and an initial search query string.
 */
package ru.telbevia.app.di.home.searchproducts

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment
import ru.telbevia.domain.models.domain.PageType

interface SearchProductsComponent {

    fun injectSearchProducts(fragment: SearchProductsFragment)

    interface Builder {

        fun setRouter(router: Router): Builder

        fun build(): SearchProductsComponent

        fun setLastScreen(lastScreen: PageType): SearchProductsComponent.Builder

        fun setInitialSearchQuery(initialSearchQuery: String): Builder
    }
}
