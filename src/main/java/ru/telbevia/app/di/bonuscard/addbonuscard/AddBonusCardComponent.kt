/*
 * Subcomponent that injects the add bonus card fragment. The Router passed to create is its only
 * bound instance; AddBonusCardModule provides the remaining dependencies.
 */
package ru.telbevia.app.di.bonuscard.addbonuscard

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.bonuscard.addbonuscard.AddBonusCardFragment

@Subcomponent(
    modules = [
        AddBonusCardModule::class
    ]
)
interface AddBonusCardComponent {

    fun injectAddBonusCard(frag: AddBonusCardFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): AddBonusCardComponent
    }
}
