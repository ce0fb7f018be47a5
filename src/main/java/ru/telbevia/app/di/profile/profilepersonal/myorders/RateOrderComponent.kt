/*
 * Dagger subcomponent for the order rating screen and its error dialog. It is created through a
 * factory, so both ids are given in a single call.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.dialogs.RateOrderErrorDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.RateOrderFragment

@Subcomponent(modules = [RateOrderModule::class])
interface RateOrderComponent {

    fun inject(fragment: RateOrderErrorDialogFragment)

    fun inject(fragment: RateOrderFragment)

    @Subcomponent.Factory
    interface Factory {
        // The qualifiers are the exact strings "orderUID" and "preorderUID" (lowercase o in the
        // second), and injection sites must match them character for character.
        fun create(
            @BindsInstance @Named("orderUID") orderUID: String?,
            @BindsInstance @Named("preorderUID") preOrderUID: String?
        ): RateOrderComponent
    }
}
