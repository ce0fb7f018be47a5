/*
 * Injects SearchShopsFragment. Its chained Builder needs a Router and the host Fragment before
 * build() returns the component.
 */
package ru.telbevia.app.di.home.shops.searchshops

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.home.shops.searchshops.SearchShopsFragment

interface SearchShopsComponent {

    fun injectSearchShops(fragment: SearchShopsFragment)

    interface Builder {
        fun setRouter(router: Router): Builder
        fun setFragment(frag: Fragment): Builder
        fun build(): SearchShopsComponent
    }
}
