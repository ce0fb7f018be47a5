/*
 * Declares the view for sending files as a message: loading, dismissal and two validation errors.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AppealFileMessagesContract {

  @StateStrategyType(AddToEndSingleStrategy::class)
  interface View : MvpView {

    fun showLoading()

    fun hideLoading()

    /**
     * The error commands are dropped from the queue after they run, so a view that reattaches does
     * not show the error again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTooManyFilesError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFileToBigError()

    fun dismiss()

  }

}
