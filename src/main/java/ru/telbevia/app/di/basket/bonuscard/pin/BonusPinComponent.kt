/*
 * Declares injection into BonusPinFragment and a Builder that takes a Cicerone Router, the Boolean
 * allowedPayWithBonus, the Int bonusesForBuy and the Double maxSumForBonusPay. Each setter returns
 * the Builder so the calls chain before build().
 */
package ru.telbevia.app.di.basket.bonuscard.pin

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard.pin.BonusPinFragment

/**
 * Компонент экрана ввода кода бонусной карты оформления заказа
 */
interface BonusPinComponent {

    fun inject(frag: BonusPinFragment)

    interface Builder {
        fun build(): BonusPinComponent

        fun router(router: Router): Builder

        fun allowedPayWithBonus(allowedPayWithBonus: Boolean): Builder

        fun bonusesForBuy(bonusesForBuy: Int): Builder

        fun maxSumForBonusPay(maxSumForBonusPay: Double): Builder
    }
}
