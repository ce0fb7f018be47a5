/*
 * Keeps the claim dialog's view commands for replay and passes each call on to the attached views.
 * It repeats the generic selection view state's command set for the concrete claim item type and
 * adds one command for hideConfirmButton. Every method follows the same order: build a command,
 * hand it to viewCommands.beforeApply, stop if no view is attached, call each view, then
 * afterApply. All commands use AddToEndSingleStrategy, so at most one of each kind waits in the
 * queue. For example, the sequence showLoading, showItems(a), showItems(b) leaves showLoading
 * followed by showItems(b) to be replayed.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

/**
 * Unlike the shared view state, this class is not generic, because the claim view type fixes Item
 * to SelectClaimStepContract.Item.
 */
class SelectClaimDialogContractViewState :
    MvpViewState<SelectClaimDialogContract.View>(),
    SelectClaimDialogContract.View {

    override fun renderCommitButtonState(buttonState: SelectDialogContract.ButtonState) {
        RenderCommitButtonStateCommand(
            buttonState
        ).apply {
            // Queuing happens first, so the command is stored whether or not a view is there to
            // receive it.
            viewCommands.beforeApply(this)

            // With no view attached, the non-local return from inline apply ends the method,
            // leaving the command queued and skipping afterApply.
            if (hasNotView()) {
                return
            }

            // Live views are called with the argument itself; the command object is used only for
            // replay.
            views.forEach {
                it.renderCommitButtonState(
                    buttonState
                )
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(message: String) {
        ShowErrorCommand(
            message
        ).apply {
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
        HideLoadingCommand()
            .apply {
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
     * dismissNow is a separate command kind from dismiss, so a queued dismiss does not replace it,
     * and a queued dismissNow does not replace dismiss.
     */
    override fun dismissNow() {
        DismissNowCommand()
            .apply {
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
        ShowLoadingCommand()
            .apply {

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

    /**
     * Queued before the view check like the others, so a list sent while the dialog is detached is
     * shown when a view attaches.
     */
    override fun showItems(items: List<Pair<SelectClaimStepContract.Item, Boolean>>) {
        ShowItemsCommand(
            items
        ).apply {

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
     * Hiding the confirm button is queued too, so the button stays hidden when a view is attached
     * again.
     */
    override fun hideConfirmButton() {
        HideConfirmButtonCommand()
            .apply {

                viewCommands.beforeApply(this)

                if (hasNotView()) {
                    return
                }

                views.forEach {
                    it.hideConfirmButton()
                }

                viewCommands.afterApply(this)
            }
    }

    /**
     * Carries no arguments; replaying it on a newly attached view just hides the button again.
     */
    inner class HideConfirmButtonCommand : ViewCommand<SelectClaimDialogContract.View>(
        "hideConfirmButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelectClaimDialogContract.View) {
            view.hideConfirmButton()
        }
    }

    /**
     * Same tag and strategy as the shared view state's command of this name, bound to the claim
     * view type.
     */
    inner class RenderCommitButtonStateCommand(val buttonState: SelectDialogContract.ButtonState) : ViewCommand<SelectClaimDialogContract.View>(
        "renderCommitButtonState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectClaimDialogContract.View) {
            view.renderCommitButtonState(buttonState)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<SelectClaimDialogContract.View>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectClaimDialogContract.View) {
            view.showError(message)
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<SelectClaimDialogContract.View>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectClaimDialogContract.View) {
            view.hideLoading()
        }
    }

    inner class DismissCommand :
        ViewCommand<SelectClaimDialogContract.View>(
            "dismiss",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectClaimDialogContract.View) {
            view.dismiss()
        }
    }

    inner class DismissNowCommand :
        ViewCommand<SelectClaimDialogContract.View>(
            "dismissNow",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectClaimDialogContract.View) {
            view.dismissNow()
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<SelectClaimDialogContract.View>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectClaimDialogContract.View) {
            view.showLoading()
        }
    }

    /**
     * Keeps the list passed to showItems so apply can hand it to a view attached later.
     */
    inner class ShowItemsCommand(val items: List<Pair<SelectClaimStepContract.Item, Boolean>>) :
        ViewCommand<SelectClaimDialogContract.View>(
            "showItems",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectClaimDialogContract.View) {
            view.showItems(items)
        }
    }
}
