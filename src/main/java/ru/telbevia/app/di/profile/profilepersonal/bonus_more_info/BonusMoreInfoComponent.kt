/*
 * Dagger subcomponent that injects the profile's bonus more-info fragment. It is built from
 * BonusMoreInfoModule with the router as its only input.
 */
package ru.telbevia.app.di.profile.profilepersonal.bonus_more_info

import com.github.terrakok.cicerone.Router
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoFragment

@Subcomponent(modules = [BonusMoreInfoModule::class])
interface BonusMoreInfoComponent {

    fun inject(fragment: ProfileBonusMoreInfoFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): BonusMoreInfoComponent

        fun setRouter(router: Router): Builder

    }
}
