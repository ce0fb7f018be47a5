/*
 * Builder-made subcomponent that injects the pickup map fragment with a Router, the host Fragment,
 * an optional order UID and a type string, plus what PickupMapModule provides. Every non-nullable
 * setter must be called before build().
 */
package ru.telbevia.app.di.basket.pickup

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.map.PickupMapFragment

@Subcomponent(
    modules = [
        PickupMapModule::class,
    ]
)
interface PickupMapComponent {

    fun injectPickupMap(frag: PickupMapFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        @BindsInstance
        fun setFragment(fragment: Fragment): Builder

        // Nullable binding: null is allowed, and consumers must request it as String?.
        @BindsInstance
        fun setOrderUID(orderUID: String?): Builder

        @BindsInstance
        fun setType(type: String): Builder

        fun build(): PickupMapComponent
    }
}
