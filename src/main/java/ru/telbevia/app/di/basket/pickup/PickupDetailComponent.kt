/*
 * Subcomponent for the pickup point detail screen. create binds the Router, PickupDetailModule
 * adds bindings, and callers can inject the fragment or take the ViewModelFactory straight from
 * getViewModelFactory.
 */
package ru.telbevia.app.di.basket.pickup

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.di.viewmodel.ViewModelFactory
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailFragment

@Subcomponent(
    modules = [
    PickupDetailModule::class,
    ]
)
interface PickupDetailComponent {

    fun getViewModelFactory(): ViewModelFactory

    fun injectPickupDetail(frag: PickupDetailFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): PickupDetailComponent
    }
}
