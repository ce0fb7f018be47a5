/*
 * Subcomponent that injects the bonus card PIN fragment. create binds the Router, and
 * BonusCardPinModule and the parent graph supply the other dependencies.
 */
package ru.telbevia.app.di.bonuscard.pin

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.bonuscard.pin.BonusCardPinFragment

@Subcomponent(
    modules = [
        BonusCardPinModule::class
    ]
)
interface BonusCardPinComponent {

    fun injectBonusCardPin(frag: BonusCardPinFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): BonusCardPinComponent
    }
}
