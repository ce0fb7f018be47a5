/*
 * Declares injection for the bonus card and bonus PIN fragments, with a Builder that takes a
 * router and three purchase values.
 */
package ru.telbevia.app.di.basket.bonuscard.bonuses

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard.BonusCardFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard.pin.BonusPinFragment

interface BonusCardComponent {

    fun injectBonusCard(frag: BonusCardFragment)
    fun injectBonusPin(frag: BonusPinFragment)

    interface Builder {

        fun build(): BonusCardComponent

        fun setRouter(router: Router): Builder

        // These take a non-nullable Int, Boolean and Double, so each setter needs a concrete
        // value, zero or false included.
        fun setBonusesForBuy(bonusesForBuy: Int): Builder

        fun setHaveCoupon(haveCoupon: Boolean): Builder

        fun setMaxSumForBonusPay(maxSumForBonusPay: Double): Builder
    }
}
