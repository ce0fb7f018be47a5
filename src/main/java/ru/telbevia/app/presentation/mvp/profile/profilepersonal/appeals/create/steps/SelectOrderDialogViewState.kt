/*
 * Sits between the presenter and its views. Each call to SelectOrderDialogContract.View becomes a
 * command and is then passed to every attached view. Each method builds the command and lets the
 * queue record it in beforeApply. It returns early when no view is attached; otherwise it calls
 * the views and then reports to the queue in afterApply. Every command uses
 * AddToEndSingleStrategy, so the queue keeps at most one command of each class. A view that
 * attaches later gets the latest call of each method, not the full history.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

class SelectOrderDialogViewState : MvpViewState<SelectOrderDialogContract.View>(),
    SelectOrderDialogContract.View {

    /**
     * Hiding the confirm button is recorded like any other call, so a recreated dialog also starts
     * with the button hidden.
     */
    override fun hideConfirmButton() {
        val command = HideConfirmButtonCommand()
        // beforeApply runs even when no view is attached, and the new command replaces any earlier
        // one of the same class.
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and is applied on attach. afterApply is
        // skipped in that case.
        if (hasNotView()) {
            return
        }
        views.forEach { it.hideConfirmButton() }
        viewCommands.afterApply(command)
    }

    /**
     * The Boolean paired with each item passes through untouched. A later showItems replaces this
     * one, so replay shows only the newest list.
     */
    override fun showItems(items: List<Pair<SelectOrderStepContract.Item, Boolean>>) {
        val command = ShowItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showItems(items) }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command classes, so the queue can hold one of each.
     * Each new call moves its command to the end, so replay follows the order of the latest calls.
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
     * The ButtonState is held in the command and replayed as given.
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
     * Each command carries its method name and its strategy class. apply repeats the call with the
     * arguments captured when the command was built.
     */
    inner class HideConfirmButtonCommand :
        ViewCommand<SelectOrderDialogContract.View>(
            "hideConfirmButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectOrderDialogContract.View) {
            view.hideConfirmButton()
        }
    }

    /**
     * Replay uses this same list object, not a copy made at replay time.
     */
    inner class ShowItemsCommand(val items: List<Pair<SelectOrderStepContract.Item, Boolean>>) :
        ViewCommand<SelectOrderDialogContract.View>(
            "showItems",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectOrderDialogContract.View) {
            view.showItems(items)
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<SelectOrderDialogContract.View>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectOrderDialogContract.View) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<SelectOrderDialogContract.View>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectOrderDialogContract.View) {
            view.hideLoading()
        }
    }

    inner class ShowErrorCommand(val error: String) :
        ViewCommand<SelectOrderDialogContract.View>(
            "showError",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectOrderDialogContract.View) {
            view.showError(error)
        }
    }

    inner class DismissCommand :
        ViewCommand<SelectOrderDialogContract.View>(
            "dismiss",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectOrderDialogContract.View) {
            view.dismiss()
        }
    }

    inner class DismissNowCommand :
        ViewCommand<SelectOrderDialogContract.View>(
            "dismissNow",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectOrderDialogContract.View) {
            view.dismissNow()
        }
    }

    inner class RenderCommitButtonStateCommand(val state: SelectDialogContract.ButtonState) :
        ViewCommand<SelectOrderDialogContract.View>(
            "renderCommitButtonState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelectOrderDialogContract.View) {
            view.renderCommitButtonState(state)
        }
    }
}
