/*
 * Declares injection for three profile bonuses card fragments, card, info and PIN, through one
 * Builder that takes a router and a host fragment.
 */
package ru.telbevia.app.di.catalog.bonusescard

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.BonusesCardFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.bonusesinfo.BonusesCardInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.pin.BonusesCardPinFragment

interface BonusesCardComponent {

    fun injectBonusesCardInfo(frag: BonusesCardInfoFragment)
    fun injectBonusesCardPin(frag: BonusesCardPinFragment)
    fun injectBonusesCard(frag: BonusesCardFragment)

    interface Builder {

        fun build(): BonusesCardComponent

        fun setRouter(router: Router) : Builder

        // Takes the base Fragment type, so any fragment can be supplied, not only the three
        // injected ones.
        fun setFragment(frag: Fragment) : Builder

    }
}
