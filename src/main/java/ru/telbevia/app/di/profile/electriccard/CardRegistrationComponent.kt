/*
 * Dagger subcomponent for the electric card registration screen and its phone confirmation step.
 * Both fragments share one graph from CardRegistrationModule, and the router is the builder's only
 * input.
 */
package ru.telbevia.app.di.profile.electriccard

import com.github.terrakok.cicerone.Router
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.cardregistration.CardRegistrationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationFragment

@Subcomponent(modules = [CardRegistrationModule::class])
interface CardRegistrationComponent {

    fun inject(cardRegistrationFragment: CardRegistrationFragment)
    fun inject(phoneConfirmationFragment: PhoneConfirmationFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): CardRegistrationComponent
        fun setRouter(router: Router): Builder
    }

}
