/*
 * Dagger subcomponent shared by the my-cards list and the loyalty package's bonus card fragment.
 */
package ru.telbevia.app.di.profile.profilepersonal.mycards

import com.github.terrakok.cicerone.Router
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.BonusCardFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards.MyCardsFragment

@Subcomponent(modules = [MyCardsModule::class])
interface MyCardsComponent {

    fun inject(myCardsFragment: MyCardsFragment)

    fun inject(myCardFragment: BonusCardFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): MyCardsComponent

        fun setRouter(router: Router): Builder
        // fromAddCard is a nullable Boolean, so null is a third value, distinct from false.
        fun setFromAddCard(fromAddCard: Boolean?): Builder

    }
}
