/*
 * Subcomponent for the saved addresses screen. create binds the Router, MyAddressesModule adds
 * bindings, and the graph both injects the fragment and exposes the ViewModelFactory it resolves.
 */
package ru.telbevia.app.di.basket.myaddress

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.di.viewmodel.ViewModelFactory
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesFragment

@Subcomponent(modules = [MyAddressesModule::class])
interface MyAddressesComponent {

    fun getViewModelFactory(): ViewModelFactory

    fun injectMyAddresses(frag: MyAddressesFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): MyAddressesComponent
    }
}
