/*
 * Subcomponent for the pickup point list screen. The Router comes from create, PickupListModule
 * supplies further bindings, and the graph injects the fragment or exposes its ViewModelFactory.
 */
package ru.telbevia.app.di.basket.pickup

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.di.viewmodel.ViewModelFactory
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListFragment

@Subcomponent(
    modules = [
        PickupListModule::class,
    ]
)
interface PickupListComponent {

    fun getViewModelFactory(): ViewModelFactory

    fun injectPickupList(frag: PickupListFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): PickupListComponent
    }
}
