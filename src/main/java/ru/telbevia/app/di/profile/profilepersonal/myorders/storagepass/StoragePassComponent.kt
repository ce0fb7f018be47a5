/*
 * Dagger subcomponent that injects StoragePassFragment. Its builder binds a Router plus six
 * strings describing the order (id, UID, type) and its pick-up slot (time id, time, date). Objects
 * built here can then receive those values directly, without the fragment passing them on. Every
 * setter must be called before build().
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.storagepass

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassFragment

@Subcomponent
interface StoragePassComponent {

    fun inject(fragment: StoragePassFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        @BindsInstance
        fun setOrderId(orderId: String): Builder

        @BindsInstance
        fun setOrderUID(orderUID: String): Builder

        @BindsInstance
        fun setOrderType(orderType: String): Builder

        @BindsInstance
        fun setPickUpTimeId(pickUpTimeId: String): Builder

        @BindsInstance
        fun setPickUpTime(pickUpTime: String): Builder

        @BindsInstance
        fun setPickUpDate(pickUpDate: String): Builder

        fun build(): StoragePassComponent
    }
}
