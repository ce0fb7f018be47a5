/*
 * Declares the view that the place-selection dialog drives. It is the shared select-dialog view
 * for SelectPlaceStepContract items plus hideConfirmButton, and AddToEndSingleStrategy keeps the
 * latest call of each method for replay.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

interface SelectPlaceDialogContract {

    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView, SelectDialogContract.View<SelectPlaceStepContract.Item> {
        fun hideConfirmButton()
    }
}
