/*
 * Builder chains a router, the host fragment, and a nullable product, mini and RetailRocketType.
 * Then build() returns the component that injects an InstructionsFragment.
 */
package ru.telbevia.app.di.catalog.product.instructions

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.InstructionsFragment
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.price.MiniKt

interface InstructionsComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setFragment(frag: Fragment): Builder

        /**
         * These are the same nullable inputs as CharacteristicsComponent, but this builder has no
         * loyalty setter.
         */
        fun setProduct(product: Product?): Builder

        fun setMini(mini: MiniKt?): Builder

        fun setRetailRocketType(retailRocketType: RetailRocketType?): Builder

        fun build(): InstructionsComponent
    }

    fun inject(frag: InstructionsFragment)
}
