/*
 * Lists the commands the presenter sends to the subjects screen. The class-level strategy makes a
 * newer command replace an older one of the same kind, although the view state sets each command's
 * strategy itself.
 */
package ru.telbevia.app.presentation.mvp.profile.writeus

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MessageSubjectsView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun showBar()

    fun showError(error: String)

    fun showMessageSubjects(messageSubjects: List<String>)

}
