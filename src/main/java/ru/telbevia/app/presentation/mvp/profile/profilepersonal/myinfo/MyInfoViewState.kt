/*
 * Mirrors every MyInfoView call into a Moxy command queue so that a view which detaches and later
 * re-attaches gets the screen rebuilt. Each override builds a command object carrying the call's
 * arguments, lets the queue's strategy record it, forwards the call to all attached views, and
 * then lets the strategy finish with it. The inner command classes hold the arguments and repeat
 * the call in apply during replay. Their strategy class is given here explicitly, so changing an
 * annotation in MyInfoView alone does not change how these calls are queued.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataContract.State

class MyInfoViewState : MvpViewState<MyInfoView>(), MyInfoView {

    override fun onKeyboardOpen() {
        val command = OnKeyboardOpenCommand()
        // beforeApply runs even when no view is attached, so the call is recorded and can be
        // replayed when a view attaches.
        viewCommands.beforeApply(command)


        // Returning here skips afterApply, so a one-shot command stays queued and is applied once
        // to the next view that attaches; an onKeyboardOpen fired while detached still reaches the
        // view later.
        if (hasNotView()) {
            return
        }

        // views can hold more than one attached view, and each one receives the call directly
        // rather than through the command.
        for (view in views) {
            view.onKeyboardOpen()
        }

        // For OneExecutionStateStrategy this removes the command again because it was already
        // delivered; AddToEndSingleStrategy keeps it for replay.
        viewCommands.afterApply(command)
    }

    override fun requestFocusForEmailField() {
        val command = RequestFocusForEmailFieldCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.requestFocusForEmailField()
        }

        viewCommands.afterApply(command)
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

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun onEmailConfirmationSuccess() {
        val command = OnEmailConfirmationSuccessCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onEmailConfirmationSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideProgress and showProgress are separate commands, so both can sit in the queue, and
     * replay runs them in queue order so the later one decides what a re-attached view shows.
     * Example: show, hide, show leaves the queue as hide then show, because the last show replaced
     * the first, so the view ends with progress visible.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun requestFocusForPhoneField() {
        val command = RequestFocusForPhoneFieldCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.requestFocusForPhoneField()
        }

        viewCommands.afterApply(command)
    }

    override fun onPhoneConfirmationSuccess() {
        val command = OnPhoneConfirmationSuccessCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onPhoneConfirmationSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the State reference passed here, so replay shows the last State given, not
     * a newly built one.
     */
    override fun renderState(state: State) {
        val command = RenderStateCommand(state)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest value survives in the queue: calling with true and then false replays just
     * false.
     */
    override fun setSaveButtonEnabled(isEnabled : Boolean) {
        val command = SetSaveButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSaveButtonEnabled(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Command tags are the interface method names; the strategy class passed alongside decides
     * whether the command is kept after delivery.
     */
    inner class ShowSuccessCommand : ViewCommand<MyInfoView>("showSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.showSuccess()
        }
    }

    inner class RequestFocusForPhoneFieldCommand : ViewCommand<MyInfoView>("requestFocusForPhoneField", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.requestFocusForPhoneField()
        }
    }

    inner class RequestFocusForEmailFieldCommand : ViewCommand<MyInfoView>("requestFocusForEmailField", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.requestFocusForEmailField()
        }
    }

    inner class OnPhoneConfirmationSuccessCommand : ViewCommand<MyInfoView>("onPhoneConfirmationSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.onPhoneConfirmationSuccess()
        }
    }

    inner class OnEmailConfirmationSuccessCommand : ViewCommand<MyInfoView>("onEmailConfirmationSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.onEmailConfirmationSuccess()
        }
    }

    inner class OnKeyboardOpenCommand : ViewCommand<MyInfoView>("onKeyboardOpen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.onKeyboardOpen()
        }
    }

    inner class OnKeyboardCloseCommand : ViewCommand<MyInfoView>("onKeyboardClose", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.onKeyboardClose()
        }
    }

    /**
     * isEnabled is captured when the command is created, so every later replay repeats that exact
     * value.
     */
    inner class SetSaveButtonEnabledCommand constructor(val isEnabled : Boolean) : ViewCommand<MyInfoView>("setSaveButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.setSaveButtonEnabled(isEnabled)
        }
    }

    inner class ShowProgressCommand : ViewCommand<MyInfoView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<MyInfoView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.hideProgress()
        }
    }

    inner class RenderStateCommand constructor(val state: State) : ViewCommand<MyInfoView>("renderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyInfoView) {
            view.renderState(state)
        }
    }
}
