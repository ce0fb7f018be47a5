/*
 * Declares the bonus card screen operations. The interface-level AddToEndSingleStrategy covers all
 * four, so the latest call of each is replayed to a reattached view.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard

import android.content.res.ColorStateList
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BonusCardView : MvpView {
    fun showButtonProgress(show: Boolean)
    fun showError(msg: String)
    fun updateSendCodeButtonState(colorStateList: ColorStateList, isActive: Boolean, isMaskFilled: Boolean)
    fun hideError()
}
