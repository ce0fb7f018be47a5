/*
 * Declares the Dagger graph that injects DiscountsFragment. Its builder binds a Router, a Fragment
 * and DiscountsParameters, so DiscountsModule's providers can request any of them by type.
 */
package ru.telbevia.app.di.home

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Component
import ru.telbevia.app.presentation.ui.home.stocks.discount.DiscountsFragment
import ru.telbevia.app.presentation.ui.home.stocks.discount.DiscountsParameters

@Component(modules = [DiscountsModule::class])
interface DiscountsComponent {
    fun inject(frag: DiscountsFragment)

    @Component.Builder
    interface Builder {
        fun setRouter(@BindsInstance router: Router): Builder

        // Binding the type Fragment means any provider that asks for a plain Fragment gets this
        // instance.
        fun setFragment(@BindsInstance frag: Fragment): Builder

        fun setParameters(@BindsInstance parameters: DiscountsParameters): Builder

        fun build(): DiscountsComponent
    }
}
