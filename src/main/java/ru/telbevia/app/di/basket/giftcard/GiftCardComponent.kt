/*
 * Subcomponent for the gift card list and add-gift-card screens. Its factory takes the Router in a
 * single create call, and GiftCardModule plus the parent graph supply the other bindings.
 */
package ru.telbevia.app.di.basket.giftcard

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardFragment
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsFragment

@Subcomponent(
    modules = [
        GiftCardModule::class
    ]
)
interface GiftCardComponent {

    fun injectGiftCards(frag: GiftCardsFragment)

    fun injectAddGiftCard(frag: AddGiftCardFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): GiftCardComponent
    }
}
