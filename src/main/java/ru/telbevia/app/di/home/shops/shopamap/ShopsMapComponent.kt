/*
 * One component injects three map and shop screens, PvzMapFragment, ShopsMapFragment and
 * ShopsDetailsFragment, so all three draw on the same Builder inputs. The Builder takes a Router
 * and a host Fragment, plus a flag and a selected shop id. The flag and the shop id are both
 * nullable.
 */
package ru.telbevia.app.di.home.shops.shopamap

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap.PvzMapFragment
import ru.telbevia.app.presentation.ui.home.shops.shopdetails.ShopsDetailsFragment
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.ShopsMapFragment

interface ShopsMapComponent {

    fun injectPvzMap(frag: PvzMapFragment)

    fun injectShopsMap(frag: ShopsMapFragment)

    fun injectShopsDetails(frag: ShopsDetailsFragment)

    interface Builder {

        fun setRouter(router: Router): Builder
        fun setFragment(frag: Fragment): Builder
        fun setFlag(flag: Boolean?): Builder
        fun setSelectedShopId(selectedShopId: String?): Builder
        fun build(): ShopsMapComponent
    }
}
