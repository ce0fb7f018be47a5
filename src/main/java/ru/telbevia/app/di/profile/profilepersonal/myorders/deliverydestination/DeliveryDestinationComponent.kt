/*
 * Declares a Dagger subcomponent for DeliveryDestinationFragment. Because it is a subcomponent, a
 * parent component's graph must create it, and it can use that parent's bindings alongside
 * DeliveryDestinationModule. Its builder takes four nullable order identifiers and a Router.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.deliverydestination

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationFragment

@Subcomponent(modules = [DeliveryDestinationModule::class])
interface DeliveryDestinationComponent {
    fun inject(fragment: DeliveryDestinationFragment)

    @Subcomponent.Builder
    interface Builder {
        // Each id setter accepts null, so a caller can supply only the identifiers it has.
        fun setOrderId(@BindsInstance orderId: String?): Builder

        fun setOrderUid(@BindsInstance orderUID: String?): Builder

        fun setPreOrderId(@BindsInstance preOrderId: String?): Builder

        fun setPreOrderUid(@BindsInstance preOrderUID: String?): Builder

        fun setRouter(@BindsInstance router: Router): Builder

        fun build(): DeliveryDestinationComponent
    }
}
