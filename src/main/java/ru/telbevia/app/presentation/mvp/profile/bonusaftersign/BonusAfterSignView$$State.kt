/*
 * Moxy view state for BonusAfterSignView. Each show call is recorded as a command and forwarded to
 * every attached view, so a view that attaches later gets the variant replayed.
 */
package ru.telbevia.app.presentation.mvp.profile.bonusaftersign

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `BonusAfterSignView$$State` : MvpViewState<BonusAfterSignView>(), BonusAfterSignView {
    override fun showVariantB() {
        val showBCommand = ShowBCommand()
        // Recorded before the view check so that the command is kept while no view is attached.
        viewCommands.beforeApply(showBCommand)

        if (hasNotView()) return

        views.forEach { it.showVariantB() }
        viewCommands.afterApply(showBCommand)
    }


    override fun showVariantC() {
        val showCCommand = ShowCCommand()
        viewCommands.beforeApply(showCCommand)

        if (hasNotView()) return

        views.forEach { it.showVariantC() }
        viewCommands.afterApply(showCCommand)
    }

    inner class ShowBCommand : ViewCommand<BonusAfterSignView>(
        "showB",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: BonusAfterSignView) = view.showVariantB()
    }

    inner class ShowCCommand : ViewCommand<BonusAfterSignView>(
        "showC",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: BonusAfterSignView) = view.showVariantC()
    }
}
