/*
 * Dagger subcomponent that injects RefundInfoBottomSheetFragment. Its builder binds the order id,
 * the pre-order UID and the list of claim ids as instances, and every setter must be called before
 * build().
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.refundinfo

import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo.RefundInfoBottomSheetFragment

@Subcomponent
interface RefundInfoComponent {
    fun inject(fragment: RefundInfoBottomSheetFragment)

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun setOrderId(orderId: String): Builder

        @BindsInstance
        fun setPreOrderUID(preOrderUID: String): Builder

        @BindsInstance
        fun setClaimIDs(claimIDs: List<String>): Builder

        fun build(): RefundInfoComponent
    }
}
