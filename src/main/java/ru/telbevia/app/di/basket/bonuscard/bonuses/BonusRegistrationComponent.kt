/*
 * Dagger subcomponent that injects the bonus registration and bonus user information fragments
 * from one graph, so both share the Router and the optional source value set on the builder before
 * build().
 */
package ru.telbevia.app.di.basket.bonuscard.bonuses

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusUserInformationFragment
import ru.telbevia.domain.models.analytic.SelectorMethods

@Subcomponent
interface BonusRegistrationComponent {

    fun injectBonusRegistration(frag: BonusRegistrationFragment)

    fun injectBonusUserInformation(frag: BonusUserInformationFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        // Nullable binding: null may be passed here, and anything injected with it must request
        // SelectorMethods as nullable.
        @BindsInstance
        fun setWhereFrom(whereFrom: SelectorMethods?): Builder

        fun build(): BonusRegistrationComponent
    }
}
