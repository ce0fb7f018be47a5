/*
 * Builder-made subcomponent that injects the address picking fragment with a Router, the host
 * Fragment, an optional address and an optional delivery id. The Router and Fragment setters are
 * required; if either is skipped, the generated build() throws.
 */
package ru.telbevia.app.di.basket.myaddress

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.basket.address.pickaddress.PickAddressFragment
import ru.telbevia.domain.models.presentation.AddressNewUi

@Subcomponent
interface MyAddressFragmentComponent {

    fun injectPickAddress(frag: PickAddressFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        @BindsInstance
        fun setFragment(fragment: Fragment): Builder

        // Nullable binding, so null is accepted and consumers must inject AddressNewUi as
        // nullable.
        @BindsInstance
        fun setAddress(address: AddressNewUi?): Builder

        // The default value lets Kotlin callers call setDeliveryId() with no argument, which binds
        // null.
        @BindsInstance
        fun setDeliveryId(deliveryId: String? = null): Builder

        fun build(): MyAddressFragmentComponent
    }
}
