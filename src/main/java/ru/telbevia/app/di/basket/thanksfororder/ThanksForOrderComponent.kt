/*
 * Subcomponent that injects the order confirmation fragment. The Router is bound at create, and
 * ThanksForOrderModule plus the parent graph supply the rest.
 */
package ru.telbevia.app.di.basket.thanksfororder

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderFragment

@Subcomponent(
    modules = [
        ThanksForOrderModule::class
    ]
)
interface ThanksForOrderComponent {

    fun injectThanksForOrder(frag: ThanksForOrderFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): ThanksForOrderComponent
    }
}
