/*
 * Records every call a presenter makes on a selection dialog view and forwards it to the views
 * that are attached, so a view that attaches later can be brought up to date. Each method wraps
 * its arguments in a ViewCommand and lets viewCommands store it under AddToEndSingleStrategy. It
 * then calls the same method on each attached view. The inner command classes keep the arguments
 * and replay them through apply when Moxy restores state. Since each kind is queued only once,
 * calling showItems twice leaves only the second list to replay.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class SelectDialogContractViewState<Item> : MvpViewState<SelectDialogContract.View<Item>>(),
    SelectDialogContract.View<Item> {
    override fun renderCommitButtonState(buttonState: SelectDialogContract.ButtonState) {
        RenderCommitButtonStateCommand(buttonState).apply {
            // beforeApply runs before the view check, so the command is queued even when no view
            // is attached. With AddToEndSingleStrategy, an earlier queued command of the same kind
            // is dropped first.
            viewCommands.beforeApply(this)

            // With no view attached the call ends here, the command waits in the queue and
            // afterApply is skipped. Because apply is inline, this return leaves
            // renderCommitButtonState itself.
            if (hasNotView()) {
                return
            }

            // Every attached view gets the call directly, not through the command object.
            views.forEach {
                it.renderCommitButtonState(buttonState)
            }

            // afterApply lets the strategy act on the queue once the views have been called.
            viewCommands.afterApply(this)
        }
    }

    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showError(message)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun dismiss() {
        DismissCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.dismiss()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * dismissNow is its own command kind, separate from dismiss, so both can sit in the queue
     * together and neither replaces the other.
     */
    override fun dismissNow() {
        DismissNowCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.dismissNow()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showLoading() {
        ShowLoadingCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showItems(items: List<Pair<Item, Boolean>>) {
        ShowItemsCommand(items).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showItems(items)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag string passed to ViewCommand matches the method name, and the strategy class matches
     * the interface annotation.
     */
    inner class RenderCommitButtonStateCommand(val buttonState: SelectDialogContract.ButtonState) :
        ViewCommand<SelectDialogContract.View<Item>>(
            "renderCommitButtonState", AddToEndSingleStrategy::class.java
        ) {
        /**
         * Replays the stored button state on a view that attaches after the call was made.
         */
        override fun apply(view: SelectDialogContract.View<Item>) {
            view.renderCommitButtonState(buttonState)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SelectDialogContract.View<Item>>(
            "showError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectDialogContract.View<Item>) {
            view.showError(message)
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<SelectDialogContract.View<Item>>(
            "hideLoading", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectDialogContract.View<Item>) {
            view.hideLoading()
        }
    }

    inner class DismissCommand :
        ViewCommand<SelectDialogContract.View<Item>>(
            "dismiss", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectDialogContract.View<Item>) {
            view.dismiss()
        }
    }

    inner class DismissNowCommand :
        ViewCommand<SelectDialogContract.View<Item>>(
            "dismissNow", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectDialogContract.View<Item>) {
            view.dismissNow()
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<SelectDialogContract.View<Item>>(
            "showLoading", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectDialogContract.View<Item>) {
            view.showLoading()
        }
    }

    /**
     * Keeps the list passed to showItems so apply can hand it to a view attached later.
     */
    inner class ShowItemsCommand(val items: List<Pair<Item, Boolean>>) :
        ViewCommand<SelectDialogContract.View<Item>>(
            "showItems", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectDialogContract.View<Item>) {
            view.showItems(items)
        }
    }
}
