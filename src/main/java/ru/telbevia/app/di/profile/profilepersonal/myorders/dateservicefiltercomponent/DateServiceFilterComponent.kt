/*
 * Dagger subcomponent for the date service filter bottom sheet on order detail. Unlike the other
 * order builders, its two inputs (order UID and order type) are non-null strings, and it takes no
 * router.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.dateservicefiltercomponent

import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterBottomSheetFragment

@Subcomponent(modules = [DateServiceFilterModule::class])
interface DateServiceFilterComponent {

    fun inject(fragment: DateServiceFilterBottomSheetFragment)

    @Subcomponent.Builder
    interface Builder {

        fun setOrderUID(orderUID: String): Builder

        fun setOrderType(orderType: String): Builder

        fun build(): DateServiceFilterComponent

    }
}
