/*
 * Dagger subcomponent that injects PaymentFragment. Its builder binds the given Router as an
 * instance for the fragment's dependencies, and build() then returns the component.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.payment

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.PaymentFragment

@Subcomponent
interface PaymentComponent {

    fun inject(fragment: PaymentFragment)

    @Subcomponent.Builder
    interface Builder {
        fun setRouter(@BindsInstance router: Router): Builder
        fun build(): PaymentComponent
    }
}
