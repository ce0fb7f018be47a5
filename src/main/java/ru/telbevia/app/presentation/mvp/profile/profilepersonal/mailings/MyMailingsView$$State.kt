/*
 * Keeps a replay queue for the mailings screen: each call becomes a command, passes through its
 * strategy's queue rule, and then reaches every attached view, so a view that attaches later gets
 * the queued message.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MyMailingsView$$State` : MvpViewState<MyMailingsView>(), MyMailingsView {
    override fun showTechnicalWorkMessage() {
        val command = ShowTechnicalWorkMessageCommand()
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued for replay, and afterApply is not
        // reached.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTechnicalWorkMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTechnicalWorkMessageCommand(
    ) : ViewCommand<MyMailingsView>("showTechnicalWorkMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyMailingsView) {
            view.showTechnicalWorkMessage()
        }
    }
}
