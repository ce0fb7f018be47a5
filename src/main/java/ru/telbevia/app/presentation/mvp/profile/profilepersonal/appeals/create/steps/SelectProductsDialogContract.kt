/*
 * Declares the Moxy view of the product selection dialog as the generic selection dialog view,
 * typed to product step items.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

interface SelectProductsDialogContract {

    /**
     * Replays only the latest call of each command to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView, SelectDialogContract.View<SelectProductsStepContract.Item>

}
