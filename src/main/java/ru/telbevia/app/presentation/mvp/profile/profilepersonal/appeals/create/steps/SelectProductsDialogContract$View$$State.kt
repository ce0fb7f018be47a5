/*
 * Acts as the Moxy view state for the product-selection dialog. Every View call becomes a command
 * that is first placed in viewCommands and then run on each attached view. All commands use
 * AddToEndSingleStrategy, so only the newest call per method tag is kept. Those kept commands are
 * replayed in order when a view attaches, which lets the presenter call the view even while none
 * is shown.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract.ButtonState

class `SelectProductsDialogContract$View$$State`: MvpViewState<SelectProductsDialogContract.View>(), SelectProductsDialogContract.View {

    /**
     * The command is queued before checking for views, so the error survives a detach and
     * reappears on re-attach. Each method below repeats this shape.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. That is harmless because AddToEndSingleStrategy does no
        // work after applying.
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * dismiss and dismissNow have distinct tags, so neither replaces the other in the queue.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismiss()
        }
        viewCommands.afterApply(command)
    }

    override fun dismissNow() {
        val command = DismissNowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissNow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Loading state on replay follows call order across two tags. For example, showLoading,
     * hideLoading, showLoading ends as the queue hideLoading, showLoading, so a re-attached view
     * finishes with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest list stays queued. The list is held by reference and passed unchanged to
     * every view.
     */
    override fun showItems(items: List<Pair<SelectProductsStepContract.Item, Boolean>>) {
        val command = ShowItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showItems(items)
        }
        viewCommands.afterApply(command)
    }

    override fun renderCommitButtonState(buttonState: ButtonState) {
        val command = RenderCommitButtonStateCommand(buttonState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCommitButtonState(buttonState)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string, not the class, is what the strategy matches when it drops an older command.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<SelectProductsDialogContract.View>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectProductsDialogContract.View) {
            view.showError(message)
        }
    }

    inner class HideLoadingCommand : ViewCommand<SelectProductsDialogContract.View>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectProductsDialogContract.View) {
            view.hideLoading()
        }
    }

    inner class DismissCommand : ViewCommand<SelectProductsDialogContract.View>("dismiss", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectProductsDialogContract.View) {
            view.dismiss()
        }
    }

    inner class DismissNowCommand : ViewCommand<SelectProductsDialogContract.View>("dismissNow", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectProductsDialogContract.View) {
            view.dismissNow()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<SelectProductsDialogContract.View>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectProductsDialogContract.View) {
            view.showLoading()
        }
    }

    inner class ShowItemsCommand(val items: List<Pair<SelectProductsStepContract.Item, Boolean>>) : ViewCommand<SelectProductsDialogContract.View>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectProductsDialogContract.View) {
            view.showItems(items)
        }
    }

    inner class RenderCommitButtonStateCommand(val buttonState: ButtonState) : ViewCommand<SelectProductsDialogContract.View>("renderCommitButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectProductsDialogContract.View) {
            view.renderCommitButtonState(buttonState)
        }
    }
}
