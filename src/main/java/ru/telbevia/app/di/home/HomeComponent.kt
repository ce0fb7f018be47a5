/*
 * Injects DiscountsCategoryFragment. Before build() returns the component, its Builder collects a
 * Cicerone Router and a host Fragment, and each setter returns the Builder for chaining.
 */
package ru.telbevia.app.di.home

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions.DiscountsCategoryFragment

interface HomeComponent {

    fun injectDiscountsCategory(frag: DiscountsCategoryFragment)

    interface Builder {
        fun setRouter(router: Router): Builder
        fun setFragment(frag: Fragment): Builder
        fun build(): HomeComponent
    }
}
