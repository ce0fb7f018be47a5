/*
 * Records the repeat-message view's single dismiss call as a Moxy command and forwards it to
 * attached views. Under AddToEndSingleStrategy, at most one dismiss stays queued, so a view
 * attaching after the call is still dismissed when the queue is replayed.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AppealRepeatMessagesContract$View$$State`: MvpViewState<AppealRepeatMessagesContract.View>(), AppealRepeatMessagesContract.View {

    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismiss()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissCommand : ViewCommand<AppealRepeatMessagesContract.View>("dismiss", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealRepeatMessagesContract.View) {
            view.dismiss()
        }
    }
}
