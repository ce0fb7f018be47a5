/*
 * Queues and forwards every call made on SelectPlaceDialogContract.View. Each method wraps its
 * arguments in a command and hands it to the queue's beforeApply. If no view is attached, it stops
 * there, leaving the command to be applied on attach. Otherwise it calls each attached view in
 * turn and then calls afterApply. All commands use AddToEndSingleStrategy, so a newer call
 * replaces the older queued command of its class. For example, three showItems calls made while
 * detached leave one command, which holds the third list.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

class SelectPlaceDialogViewState : MvpViewState<SelectPlaceDialogContract.View>(),
        SelectPlaceDialogContract.View {

    /**
     * Recorded so that a dialog view attached later also has its confirm button hidden.
     */
    override fun hideConfirmButton() {
        val command = HideConfirmButtonCommand()
        // The queue is updated before the view check, so the call is remembered even when no view
        // is attached yet.
        viewCommands.beforeApply(command)
        // Returning here leaves delivery to replay when a view attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { it.hideConfirmButton() }
        // afterApply is reached only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    /**
     * Each Pair is an item with its Boolean flag, forwarded unchanged. Only the newest list
     * survives in the queue.
     */
    override fun showItems(items: List<Pair<SelectPlaceStepContract.Item, Boolean>>) {
        val command = ShowItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showItems(items) }
        viewCommands.afterApply(command)
    }

    /**
     * Loading commands of different classes coexist in the queue. Replay applies them in the order
     * of their latest calls, so a showLoading followed by hideLoading ends hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * The queue keeps only the last error text, not every error shown.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * The ButtonState reference is stored in the command and reused on replay.
     */
    override fun renderCommitButtonState(state: SelectDialogContract.ButtonState) {
        val command = RenderCommitButtonStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.renderCommitButtonState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * dismiss and dismissNow use separate command classes, so each keeps its own entry in the
     * queue.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.dismiss() }
        viewCommands.afterApply(command)
    }

    override fun dismissNow() {
        val command = DismissNowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.dismissNow() }
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the method name. The second is the strategy that decides
     * how this command replaces earlier ones.
     */
    inner class HideConfirmButtonCommand :
            ViewCommand<SelectPlaceDialogContract.View>(
                    "hideConfirmButton",
                    AddToEndSingleStrategy::class.java
            ) {

        override fun apply(view: SelectPlaceDialogContract.View) {
            view.hideConfirmButton()
        }
    }

    /**
     * The list captured here is the one a later view receives on replay.
     */
    inner class ShowItemsCommand(val items: List<Pair<SelectPlaceStepContract.Item, Boolean>>) :
            ViewCommand<SelectPlaceDialogContract.View>(
                    "showItems",
                    AddToEndSingleStrategy::class.java
            ) {

        override fun apply(view: SelectPlaceDialogContract.View) {
            view.showItems(items)
        }
    }

    inner class ShowLoadingCommand :
            ViewCommand<SelectPlaceDialogContract.View>(
                    "showLoading",
                    AddToEndSingleStrategy::class.java
            ) {

        override fun apply(view: SelectPlaceDialogContract.View) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand :
            ViewCommand<SelectPlaceDialogContract.View>(
                    "hideLoading",
                    AddToEndSingleStrategy::class.java
            ) {

        override fun apply(view: SelectPlaceDialogContract.View) {
            view.hideLoading()
        }
    }

    /**
     * The error string is captured at call time and shown again on replay.
     */
    inner class ShowErrorCommand(val error: String) :
            ViewCommand<SelectPlaceDialogContract.View>(
                    "showError",
                    AddToEndSingleStrategy::class.java
            ) {

        override fun apply(view: SelectPlaceDialogContract.View) {
            view.showError(error)
        }
    }

    inner class DismissCommand :
            ViewCommand<SelectPlaceDialogContract.View>(
                    "dismiss",
                    AddToEndSingleStrategy::class.java
            ) {

        override fun apply(view: SelectPlaceDialogContract.View) {
            view.dismiss()
        }
    }

    inner class DismissNowCommand :
            ViewCommand<SelectPlaceDialogContract.View>(
                    "dismissNow",
                    AddToEndSingleStrategy::class.java
            ) {

        override fun apply(view: SelectPlaceDialogContract.View) {
            view.dismissNow()
        }
    }

    /**
     * apply passes the stored state back to the view exactly as the presenter gave it.
     */
    inner class RenderCommitButtonStateCommand(val state: SelectDialogContract.ButtonState) :
            ViewCommand<SelectPlaceDialogContract.View>(
                    "renderCommitButtonState",
                    AddToEndSingleStrategy::class.java
            ) {

        override fun apply(view: SelectPlaceDialogContract.View) {
            view.renderCommitButtonState(state)
        }
    }
}
