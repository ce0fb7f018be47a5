/*
 * Dagger subcomponent shared by the order list and order detail fragments. One builder carries the
 * inputs for both.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders

import com.github.terrakok.cicerone.Router
import dagger.Subcomponent
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment
import ru.telbevia.domain.models.domain.PageType

@Subcomponent(modules = [OrdersModule::class])
interface OrdersComponent {

    fun inject(fragment: OrderDetailFragment)

    fun inject(fragment: MyOrdersFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): OrdersComponent

        fun setRouter(router: Router): Builder

        // The order id, the two UIDs, lastScreen, isActive and the status title are all nullable,
        // so each fragment passes null for inputs it lacks. Only the two routers are non-null
        // types.
        fun setOrderId(orderId: String?): Builder

        fun setOrderUID(orderUID: String?): Builder

        fun setPreOrderUID(preOrderUID: String?): Builder

        fun setLastScreen(lastScreen: PageType?): Builder

        fun setLocalRouter(localRouter: AppealsCreateDialogContract.Router): Builder

        fun setActive(isActive: Boolean?): Builder

        fun setStatusTitleFromMain(statusTitleFromMain: String?): Builder

    }
}
