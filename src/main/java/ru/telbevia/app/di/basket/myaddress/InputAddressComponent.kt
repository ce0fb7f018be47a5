/*
 * Subcomponent for the address input screen. create binds the Router and InputAddressModule adds
 * bindings; the graph can inject the fragment or hand out its ViewModelFactory.
 */
package ru.telbevia.app.di.basket.myaddress

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.di.viewmodel.ViewModelFactory
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressFragment

@Subcomponent(modules = [InputAddressModule::class])
interface InputAddressComponent {

    /**
     * Provision method that returns the factory resolved in this graph, independent of
     * injectInputAddress.
     */
    fun getViewModelFactory(): ViewModelFactory

    fun injectInputAddress(frag: InputAddressFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): InputAddressComponent
    }
}
