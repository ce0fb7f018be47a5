/*
 * Injects LandingFragment. Before build(), the Builder takes a Router, a non-null landing id
 * string and a LandingOpenBlock value.
 */
package ru.telbevia.app.di.landing

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.landing.LandingFragment
import ru.telbevia.domain.models.domain.LandingOpenBlock

interface LandingComponent {

    fun injectLanding(frag: LandingFragment)

    interface Builder {
        fun setRouter(router: Router): Builder
        fun setId(id: String): Builder
        fun setOpenBlock(openBlock: LandingOpenBlock): Builder
        fun build(): LandingComponent
    }
}
