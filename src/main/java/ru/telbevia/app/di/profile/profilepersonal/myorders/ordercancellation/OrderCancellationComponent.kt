/*
 * Dagger subcomponent for the order cancellation cause bottom sheet. It is built from a nullable
 * order id and a nullable pre-order UID, with no router.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.ordercancellation

import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.OrderCancellationCauseBottomSheetFragment

@Subcomponent(modules = [OrderCancellationModule::class])
interface OrderCancellationComponent {

    fun inject(fragment: OrderCancellationCauseBottomSheetFragment)

    @Subcomponent.Builder
    interface Builder {

        fun setOrderId(orderId: String?): Builder

        fun setPreOrderUID(preOrderUID: String?): Builder

        fun build(): OrderCancellationComponent

    }
}
