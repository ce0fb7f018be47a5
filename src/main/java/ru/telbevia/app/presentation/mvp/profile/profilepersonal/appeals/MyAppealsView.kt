/*
 * Lists the screen's own view calls, which the presenter makes through its recorded view state.
 * The appeal-creation calls come from AppealsCreateContract.View.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract

/**
 * Sets the default strategy for the methods declared here that have no annotation of their own.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MyAppealsView : MvpView, AppealsCreateContract.View {
    fun applyAppeals(appeals: List<AppealsViewItem>)
    fun showLading()
    fun hideLading()
    fun showEmptyScreen()
    fun showError(error: String)
    fun showLegacyCreateAppeal()
    fun hideLegacyCreateAppeal()
}
