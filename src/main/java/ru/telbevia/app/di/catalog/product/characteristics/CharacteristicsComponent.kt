/*
 * Declares how the characteristics screen gets its component. A chained Builder gathers a router,
 * the host fragment and product data, and build() returns the component whose inject takes a
 * CharacteristicsFragment.
 */
package ru.telbevia.app.di.catalog.product.characteristics

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.CharacteristicsFragment
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt

interface CharacteristicsComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setFragment(frag: Fragment): Builder

        /**
         * The four data setters from here on all accept null, so any of product, mini,
         * RetailRocketType or loyalty may be passed as absent.
         */
        fun setProduct(product: Product?): Builder

        fun setMini(mini: MiniKt?): Builder

        fun setRetailRocketType(retailRocketType: RetailRocketType?): Builder

        fun setLoyalty(loyalty: Loyalty?): Builder

        fun build(): CharacteristicsComponent
    }

    fun inject(frag: CharacteristicsFragment)
}
