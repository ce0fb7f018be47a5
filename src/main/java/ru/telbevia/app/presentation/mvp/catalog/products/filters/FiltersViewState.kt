/*
 * Sits between the presenter and its views. Each FiltersView call is recorded as a command object
 * and then passed to every attached view, so a view that attaches later, or is recreated, receives
 * the recorded commands again. Commands use AddToEndSingleStrategy: only the latest call of each
 * type is kept, and it moves to the end of the queue.
 */
package ru.telbevia.app.presentation.mvp.catalog.products.filters

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.domain.global.models.FilterModel

class FiltersViewState : MvpViewState<FiltersView>(), FiltersView {
    /**
     * Commands without arguments, like this one, carry nothing except the call to replay.
     */
    inner class HideButtonLoadingCommand : ViewCommand<FiltersView>("hideButtonLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.hideButtonLoading()
        }
    }

    /**
     * Every method here follows the same order. It builds the command and records it with
     * beforeApply before checking for views, so the command is kept even with none attached. It
     * returns early if there are no views; otherwise it calls each view and finishes with
     * afterApply.
     */
    override fun hideButtonLoading() {
        val command = HideButtonLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideButtonLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message, so a reattached view shows the most recent error again.
     */
    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<FiltersView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.showError(errorMessage)
        }
    }

    override fun showError(msg: String) {
        val command = ShowErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowButtonLoadingCommand : ViewCommand<FiltersView>("showButtonLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.showButtonLoading()
        }
    }

    /**
     * The button loader and screen loader are separate command types, so each keeps its own latest
     * entry.
     */
    override fun showButtonLoading() {
        val command = ShowButtonLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showButtonLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<FiltersView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.hideLoading()
        }
    }

    /**
     * Show and hide are different types, so replay order decides what the view ends up showing.
     * For example, showLoading, hideLoading, showLoading leaves the queue as hideLoading then
     * showLoading, so a reattached view ends with the loader visible.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<FiltersView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the mapped filter list, so a recreated view is rebuilt from the last loaded data
     * without a new request.
     */
    inner class ApplyDataCommand(val filters: List<FilterModel.Filter>) : ViewCommand<FiltersView>("applyData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.applyData(filters)
        }
    }

    override fun applyData(filter: List<FilterModel.Filter>) {
        val command = ApplyDataCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.applyData(filter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest count survives; counts 12 then 0 replay just 0.
     */
    inner class UpdateButtonStateCommand(val buttonState: Int) : ViewCommand<FiltersView>("updateButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.updateButtonState(buttonState)
        }
    }

    override fun updateButtonState(count: Int) {
        val command = UpdateButtonStateCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateButtonState(count)
        }
        viewCommands.afterApply(command)
    }

    inner class OnKeyboardOpenCommand : ViewCommand<FiltersView>("onKeyboardOpen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.onKeyboardOpen()
        }
    }

    /**
     * Open and close are separate types, so on replay, whichever of the two was reported last is
     * applied last and sets the recreated view's keyboard state.
     */
    override fun onKeyboardOpen() {
        val command = OnKeyboardOpenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onKeyboardOpen()
        }
        viewCommands.afterApply(command)
    }

    inner class OnKeyboardCloseCommand : ViewCommand<FiltersView>("onKeyboardClose", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FiltersView) {
            view.onKeyboardClose()
        }
    }

    override fun onKeyboardClose() {
        val command = OnKeyboardCloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onKeyboardClose()
        }
        viewCommands.afterApply(command)
    }
}
