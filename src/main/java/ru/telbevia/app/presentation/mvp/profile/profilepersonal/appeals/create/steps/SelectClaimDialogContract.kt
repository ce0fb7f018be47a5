/*
 * Extends the generic selection view for claim items with one extra command that hides the confirm
 * button.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

interface SelectClaimDialogContract {
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView,
        SelectDialogContract.View<SelectClaimStepContract.Item> {
        /**
         * Queued with AddToEndSingleStrategy, so a view attached later also gets the button
         * hidden.
         */
        fun hideConfirmButton()
    }
}
