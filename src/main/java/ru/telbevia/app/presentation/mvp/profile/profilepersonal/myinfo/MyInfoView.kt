/*
 * Declares the screen operations a presenter drives for the personal-info editing screen, with
 * Moxy choosing per method what is replayed to a re-attached view. Lasting UI state (save button,
 * progress, rendered State) is kept and replayed, while focus requests, confirmation results,
 * success and keyboard events are one-shot.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataContract.State

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyInfoView : MvpView {

    fun setSaveButtonEnabled(isEnabled : Boolean)
    fun showProgress()
    fun hideProgress()
    fun renderState(state: State)
    /**
     * A one-shot command issued while no view is attached waits in the queue, runs once on the
     * next attach and is then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestFocusForPhoneField()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestFocusForEmailField()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPhoneConfirmationSuccess()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onEmailConfirmationSuccess()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onKeyboardOpen()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onKeyboardClose()
}
