/*
 * Declares a view contract with a single dismiss command. AddToEndSingleStrategy keeps only the
 * latest dismiss in Moxy's view state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AppealRepeatMessagesContract {
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {
        fun dismiss()
    }
}
