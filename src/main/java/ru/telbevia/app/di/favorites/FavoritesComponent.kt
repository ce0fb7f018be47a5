/*
 * Declares the favorites fragment's component, assembled by a Builder: setRouter returns the
 * Builder for chaining, then build yields the component.
 */
package ru.telbevia.app.di.favorites

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.favorites.FavoritesFragment

interface FavoritesComponent {

    fun inject(frag: FavoritesFragment)

    interface Builder {

        fun setRouter(router: Router): Builder

        fun build(): FavoritesComponent

    }

}
