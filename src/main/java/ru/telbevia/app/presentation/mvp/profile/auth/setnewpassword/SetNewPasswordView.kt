/*
 * Declares the calls the set-new-password presenter makes on its screen. Calls default to
 * AddToEndSingleStrategy and are replayed to a view that attaches later.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SetNewPasswordView : MvpView {
    fun backToProfile()
    fun startSavePasswordTransition()
    fun reverseSavePasswordTransition()
    fun showProgress()
    fun hideProgress()
    /**
     * Errors and text visibility toggles use OneExecutionStateStrategy, so each is delivered once
     * and is not replayed to a view attaching afterwards.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(msg: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hidePasswordText()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPasswordText()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideRepeatPasswordText()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRepeatPasswordText()
}
