/*
 * Declares the Dagger graph that injects DateFilterBottomSheetFragment. Its builder takes a
 * serviceId and a serviceType as bound instances, and DateFilterModule's providers can receive
 * them.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.datefiltercomponent

import dagger.BindsInstance
import dagger.Component
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter.DateFilterBottomSheetFragment

@Component(modules = [DateFilterModule::class])
interface DateFilterComponent {
    fun inject(fragment: DateFilterBottomSheetFragment)

    @Component.Builder
    interface Builder {
        fun setServiceId(@BindsInstance serviceId: String): Builder

        fun setServiceType(@BindsInstance serviceType: String): Builder

        fun build(): DateFilterComponent
    }
}
