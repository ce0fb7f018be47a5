/*
 * Implements BonusCardView as a Moxy view state that queues each call as a command and forwards it
 * to attached views. Each method builds its command and queues it through beforeApply. If no view
 * is attached it returns early so the command waits for replay; otherwise it calls every view
 * before afterApply.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard

import android.content.res.ColorStateList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class BonusCardViewState : MvpViewState<BonusCardView>(), BonusCardView {

    /**
     * Showing and hiding share the tag showProgressBtn, so a queued true is replaced by a later
     * false and only the last value is replayed.
     */
    override fun showButtonProgress(show: Boolean) {
        val cmd = ShowProgressBtnCommand(show)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showButtonProgress(show) }
        viewCommands.afterApply(cmd)
    }

    override fun showError(msg: String) {
        val cmd = ShowErrorCommand(msg)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showError(msg) }
        viewCommands.afterApply(cmd)
    }

    /**
     * The ColorStateList is kept in the command so a reattached view gets the same button colour.
     */
    override fun updateSendCodeButtonState(colorStateList: ColorStateList, isActive: Boolean, isMaskFilled: Boolean) {
        val cmd = UpdateSendCodeButtonStateCommand(colorStateList, isActive, isMaskFilled)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.updateSendCodeButtonState(colorStateList, isActive, isMaskFilled) }
        viewCommands.afterApply(cmd)
    }

    override fun hideError() {
        val cmd = HideErrorCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.hideError() }
        viewCommands.afterApply(cmd)
    }

    inner class ShowProgressBtnCommand(val show: Boolean) : ViewCommand<BonusCardView>("showProgressBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusCardView) {
            view.showButtonProgress(show)
        }
    }

    inner class UpdateSendCodeButtonStateCommand(val colorStateList: ColorStateList, val isActive: Boolean, val isMaskFilled: Boolean) : ViewCommand<BonusCardView>("updateSendCodeButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusCardView) {
            view.updateSendCodeButtonState(colorStateList, isActive, isMaskFilled)
        }
    }

    inner class HideErrorCommand : ViewCommand<BonusCardView>("hideError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusCardView) {
            view.hideError()
        }
    }

    /**
     * Unlike the address screen's error, this one uses AddToEndSingleStrategy, so a reattached
     * view shows the last error again unless hideError was called after it.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<BonusCardView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusCardView) {
            view.showError(message)
        }
    }


}
