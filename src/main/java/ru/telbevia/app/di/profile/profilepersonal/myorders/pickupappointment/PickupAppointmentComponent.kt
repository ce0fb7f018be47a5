/*
 * Declares the Dagger graph that injects PickupAppointmentFragment, with only a Router bound into
 * PickupAppointmentModule's providers.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.pickupappointment

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Component
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.pickupappointment.PickupAppointmentFragment

@Component(modules = [PickupAppointmentModule::class])
interface PickupAppointmentComponent {
    fun inject(fragment: PickupAppointmentFragment)

    @Component.Builder
    interface Builder {
        fun setRouter(@BindsInstance router: Router): Builder

        fun build(): PickupAppointmentComponent
    }
}
