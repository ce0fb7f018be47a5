/*
 * Declares the shared view, button-state and callback contract for selection dialogs. Every view
 * method is kept under AddToEndSingleStrategy, so a view that attaches later gets the latest call
 * of each kind.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SelectDialogContract {

    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View<Item> : MvpView, ButtonStateRenderer {
        fun showError(message: String)

        fun hideLoading()

        fun dismiss()

        fun dismissNow()

        fun showLoading()

        /**
         * Each item arrives paired with its own Boolean flag.
         */
        fun showItems(items: List<Pair<Item, Boolean>>)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    interface ButtonStateRenderer {
        fun renderCommitButtonState(buttonState: ButtonState)
    }

    enum class ButtonState {
        ENABLED,
        DISABLED
    }

    interface OnCommitButtonCallback {
        fun onCommit()
        fun onBack()
        fun onExit()
    }
}
