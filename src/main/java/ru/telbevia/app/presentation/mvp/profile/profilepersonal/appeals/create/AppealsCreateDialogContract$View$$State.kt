/*
 * Queues the appeal creation dialog's view calls so that a view attached later is brought to the
 * latest state. Each method builds a command and lets AddToEndSingle drop any earlier queued
 * command of the same type and append the new one. It then forwards the call to every attached
 * view, if there is one, and runs afterApply. Every command here uses that strategy, so nothing is
 * removed after delivery: error messages and dismissals are replayed to later views too.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.State.SendingError
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract.ButtonState

class `AppealsCreateDialogContract$View$$State`: MvpViewState<AppealsCreateDialogContract.View>(), AppealsCreateDialogContract.View {

    /**
     * Only the list from the latest call is replayed; the command holds the list it was given.
     */
    override fun showSteps(steps: List<Step>) {
        val command = ShowStepsCommand(steps)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSteps(steps)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showCommentError and hideCommentError are separate types, so both can be queued at once; the
     * later call sits last and decides the replay. Example: show, hide, show gives a restored view
     * the error shown.
     */
    override fun showCommentError() {
        val command = ShowCommentErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCommentError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Calling hideCommentError before any show still queues it, so a new view receives a hide as
     * well.
     */
    override fun hideCommentError() {
        val command = HideCommentErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideCommentError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs with hideAttachmentsError; a restored view ends with whichever of the two was called
     * last.
     */
    override fun showAttachmentsEmptyError() {
        val command = ShowAttachmentsEmptyErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAttachmentsEmptyError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only replaces an earlier hideAttachmentsError, never a queued show of either attachment
     * error type.
     */
    override fun hideAttachmentsError() {
        val command = HideAttachmentsErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideAttachmentsError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A separate type from the empty-attachments error, so hideAttachmentsError does not remove it
     * from the queue; only the latest list of errors is kept.
     */
    override fun showAttachmentErrors(errors: List<SendingError>) {
        val command = ShowAttachmentErrorsCommand(errors)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAttachmentErrors(errors)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The later of showProgress and hideProgress ends last in the queue, so it decides whether a
     * restored view shows progress.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The last message stays queued and is shown again to each view attached later; a new message
     * replaces it.
     */
    override fun showErrorMessage(error: String) {
        val command = ShowErrorMessageCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorMessage(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery, so a view attached later to this view state receives dismiss
     * again.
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

    /**
     * dismissNow and dismiss are different types, so calling one does not remove the other from
     * the queue.
     */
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
     * Only the latest buttonState is kept and replayed.
     */
    override fun renderCommitButtonState(buttonState: ButtonState) {
        val command = RenderCommitButtonStateCommand(buttonState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCommitButtonState(buttonState)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStepsCommand(val steps: List<Step>) : ViewCommand<AppealsCreateDialogContract.View>("showSteps", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.showSteps(steps)
        }
    }

    inner class ShowCommentErrorCommand : ViewCommand<AppealsCreateDialogContract.View>("showCommentError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.showCommentError()
        }
    }

    inner class HideCommentErrorCommand : ViewCommand<AppealsCreateDialogContract.View>("hideCommentError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.hideCommentError()
        }
    }

    inner class ShowAttachmentsEmptyErrorCommand : ViewCommand<AppealsCreateDialogContract.View>("showAttachmentsEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.showAttachmentsEmptyError()
        }
    }

    inner class HideAttachmentsErrorCommand : ViewCommand<AppealsCreateDialogContract.View>("hideAttachmentsError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.hideAttachmentsError()
        }
    }

    inner class ShowAttachmentErrorsCommand(val errors: List<SendingError>) : ViewCommand<AppealsCreateDialogContract.View>("showAttachmentErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.showAttachmentErrors(errors)
        }
    }

    inner class ShowProgressCommand : ViewCommand<AppealsCreateDialogContract.View>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<AppealsCreateDialogContract.View>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.hideProgress()
        }
    }

    inner class ShowErrorMessageCommand(val error: String) : ViewCommand<AppealsCreateDialogContract.View>("showErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.showErrorMessage(error)
        }
    }

    inner class DismissCommand : ViewCommand<AppealsCreateDialogContract.View>("dismiss", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.dismiss()
        }
    }

    inner class DismissNowCommand : ViewCommand<AppealsCreateDialogContract.View>("dismissNow", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.dismissNow()
        }
    }

    inner class RenderCommitButtonStateCommand(val buttonState: ButtonState) : ViewCommand<AppealsCreateDialogContract.View>("renderCommitButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealsCreateDialogContract.View) {
            view.renderCommitButtonState(buttonState)
        }
    }
}
