/*
 * Subcomponent that injects the cart fragment, using the Router bound at create and the bindings
 * from CartModule.
 */
package ru.telbevia.app.di.cart

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.cart.ui.CartFragment

@Subcomponent(
    modules = [
        CartModule::class,
    ]
)
interface CartComponent {

    fun injectCart(fragment: CartFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): CartComponent
    }
}
