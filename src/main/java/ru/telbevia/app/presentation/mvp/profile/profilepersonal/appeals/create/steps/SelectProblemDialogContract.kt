/*
 * Declares the Moxy view for the problem-selection dialog, adding a command that hides the confirm
 * button.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProblemStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

interface SelectProblemDialogContract {
    /**
     * With AddToEndSingleStrategy, the last hideConfirmButton call is kept and replayed to a view
     * that reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView, SelectDialogContract.View<SelectProblemStepContract.Item> {
        fun hideConfirmButton()
    }
}
