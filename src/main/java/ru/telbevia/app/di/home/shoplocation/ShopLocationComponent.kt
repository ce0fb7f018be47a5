/*
 * Injects LocationsFragment. The Builder takes a Router, the host Fragment and a Boolean
 * first-entry flag, and build() returns the component with those values available.
 */
package ru.telbevia.app.di.home.shoplocation

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.start.selectlocation.LocationsFragment

interface ShopLocationComponent {

    fun injectLocations( frag: LocationsFragment)

    interface Builder {

        fun setRouter(router: Router): Builder
        fun setFragment(frag: Fragment): Builder
        fun setFirstEntry(isFirstEntry: Boolean): Builder
        fun build(): ShopLocationComponent

    }
}
