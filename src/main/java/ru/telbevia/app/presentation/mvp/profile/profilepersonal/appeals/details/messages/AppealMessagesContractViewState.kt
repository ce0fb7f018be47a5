/*
 * Implements the screen contract as a Moxy view state that records presenter calls and forwards
 * them to the attached views. Each method follows the same order: build a command, hand it to
 * viewCommands.beforeApply so its strategy updates the queue, stop early if no view is attached,
 * call each view directly, then call afterApply. When a view attaches, Moxy replays the queued
 * commands through their apply methods. This lets a recreated screen get back its message list,
 * editor and control states. The inner command classes hold the call arguments for that replay.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel

/**
 * Moxy view state for the appeal messages screen. Every call is queued as a command so a view that
 * attaches later receives the latest state. Most command classes keep at most one entry in the
 * queue; one-shot commands are dropped once delivered.
 */
class AppealMessagesContractViewState : MvpViewState<AppealMessagesContract.View>(), AppealMessagesContract.View {

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so the queue can hold one
     * of each, and their order decides the replayed state. Example: showLoading, hideLoading,
     * showLoading leaves hideLoading then showLoading queued, so a view that attaches later ends
     * with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays queued
        // for the next view that attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        // afterApply runs only after every view has been called; AddToEndSingleStrategy leaves the
        // queue as it is here, while OneExecutionStateStrategy removes the command.
        viewCommands.afterApply(command)
    }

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

    /**
     * The command keeps the error string, so a view that attaches later sees the same text. A
     * newer showErrorText call replaces it, but showErrorRes does not, because that method queues
     * a different command class.
     */
    override fun showErrorText(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorText(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list and the scroll flag exactly as passed. Replay hands both over
     * again, so if the last call asked for a scroll, a reattached view is asked to scroll again.
     */
    override fun showMessages(messages: List<Any>, isScrollToFirstItem: Boolean) {
        val command = ShowMessagesCommand(messages, isScrollToFirstItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessages(messages, isScrollToFirstItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the loading pair, showEditor and hideEditor are queued separately, and whichever was
     * called last is replayed last.
     */
    override fun showEditor() {
        val command = ShowEditorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEditor()
        }

        viewCommands.afterApply(command)
    }

    override fun hideEditor() {
        val command = HideEditorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideEditor()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the toast, this dialog command stays queued after it is shown. A view that reattaches
     * is sent the dialog again with the last id.
     */
    override fun showDeleteMessageOrResendDialog(id: String) {
        val command = ShowDeleteMessageOrResendDialogCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeleteMessageOrResendDialog(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keyboard open and close are also kept as states, so a reattached view is replayed the most
     * recent of the two last.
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

    override fun showToast(stringId: Int) {
        // The toast is kept only until it has been shown once.
        val command = ShowToastCommand(stringId)
        // If no view is attached, the early return skips afterApply. The toast then waits in the
        // queue, and the next view to attach receives it.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(stringId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowError1Command is a separate class from the one showErrorText uses. One error of each
     * kind can be queued, and both are replayed in the order of their last calls.
     */
    override fun showErrorRes(stringId: Int) {
        val command = ShowError1Command(stringId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(stringId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example for each enable and disable pair: disable, enable, disable, enable leaves disable
     * then enable queued, so a view attaching afterwards ends enabled.
     */
    override fun enableTextField() {
        val command = EnableTextFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableTextField()
        }

        viewCommands.afterApply(command)
    }

    override fun disableTextField() {
        val command = DisableTextFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.disableTextField()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Works the same way as the text field pair: the later of enable and disable is replayed last.
     */
    override fun enableAttachmentsButton() {
        val command = EnableAttachmentsButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableAttachmentsButton()
        }

        viewCommands.afterApply(command)
    }

    override fun disableAttachmentsButton() {
        val command = DisableAttachmentsButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.disableAttachmentsButton()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The send button pair follows the same rule, so its replayed state is whichever call came
     * last.
     */
    override fun enableSendButton() {
        val command = EnableSendButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableSendButton()
        }

        viewCommands.afterApply(command)
    }

    override fun disableSendButton() {
        val command = DisableSendButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.disableSendButton()
        }

        viewCommands.afterApply(command)
    }

    override fun showFileSelector(appealId: String, customerId: String) {
        // The file selector is delivered once with the given appeal and customer ids.
        val command = ShowFileSelectorCommand(appealId, customerId)
        // This strategy appends without removing earlier entries. Two calls made while no view is
        // attached queue two commands, and both selectors are opened, each with its own ids, when
        // a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFileSelector(appealId, customerId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text stays queued and is sent again to each view that attaches, until another
     * showTextMessage call replaces it.
     */
    override fun showTextMessage(text: String) {
        val command = ShowTextMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTextMessage(text)
        }

        viewCommands.afterApply(command)
    }

    override fun openDeeplink() {
        // The deeplink command carries no data and is delivered once.
        val command = OpenDeeplinkCommand()
        // As with the file selector, repeated calls made while no view is attached each queue
        // their own command, and all of them are replayed once.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openDeeplink()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replay calls apply on an attaching view, which repeats the call the outer method makes
     * directly. The first constructor argument is the tag, and the second is the strategy class
     * that controls queuing.
     */
    inner class ShowLoadingCommand : ViewCommand<AppealMessagesContract.View>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<AppealMessagesContract.View>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.hideLoading()
        }
    }

    /**
     * ShowError1Command also uses the tag "showError". AddToEndSingleStrategy compares command
     * classes, so the shared tag does not make one replace the other.
     */
    inner class ShowErrorCommand(val error: String) : ViewCommand<AppealMessagesContract.View>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showErrorText(error)
        }
    }

    /**
     * The list reference and the flag are stored as given, and replay reuses them unchanged.
     */
    inner class ShowMessagesCommand(val messages: List<Any>, val scrollToFirstItem: Boolean)
        : ViewCommand<AppealMessagesContract.View>("showMessages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showMessages(messages, scrollToFirstItem)
        }
    }

    inner class ShowEditorCommand : ViewCommand<AppealMessagesContract.View>("showEditor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showEditor()
        }
    }

    inner class HideEditorCommand : ViewCommand<AppealMessagesContract.View>("hideEditor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.hideEditor()
        }
    }

    inner class ShowDeleteMessageOrResendDialogCommand(val id: String) : ViewCommand<AppealMessagesContract.View>("showDeleteMessageOrResendDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showDeleteMessageOrResendDialog(id)
        }
    }

    inner class OnKeyboardOpenCommand : ViewCommand<AppealMessagesContract.View>("onKeyboardOpen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.onKeyboardOpen()
        }
    }

    inner class OnKeyboardCloseCommand : ViewCommand<AppealMessagesContract.View>("onKeyboardClose", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.onKeyboardClose()
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command until it has been applied once, then drops it.
     */
    inner class ShowToastCommand(val stringId: Int) : ViewCommand<AppealMessagesContract.View>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showToast(stringId)
        }
    }

    /**
     * This class shares its tag with ShowErrorCommand but is matched by its own class when the
     * queue is updated.
     */
    inner class ShowError1Command(val stringId: Int) : ViewCommand<AppealMessagesContract.View>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showErrorRes(stringId)
        }
    }

    inner class EnableTextFieldCommand : ViewCommand<AppealMessagesContract.View>("enableTextField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.enableTextField()
        }
    }

    inner class DisableTextFieldCommand : ViewCommand<AppealMessagesContract.View>("disableTextField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.disableTextField()
        }
    }

    inner class EnableAttachmentsButtonCommand : ViewCommand<AppealMessagesContract.View>("enableAttachmentsButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.enableAttachmentsButton()
        }
    }

    inner class DisableAttachmentsButtonCommand : ViewCommand<AppealMessagesContract.View>("disableAttachmentsButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.disableAttachmentsButton()
        }
    }

    inner class EnableSendButtonCommand : ViewCommand<AppealMessagesContract.View>("enableSendButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.enableSendButton()
        }
    }

    inner class DisableSendButtonCommand : ViewCommand<AppealMessagesContract.View>("disableSendButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.disableSendButton()
        }
    }

    /**
     * Both ids are captured when the command is created, and the one-shot strategy removes the
     * command after it is delivered.
     */
    inner class ShowFileSelectorCommand(val appealId: String, val customerId: String) : ViewCommand<AppealMessagesContract.View>("showFileSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showFileSelector(appealId, customerId)
        }
    }

    inner class ShowTextMessageCommand(val text: String) : ViewCommand<AppealMessagesContract.View>("showTextMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.showTextMessage(text)
        }
    }

    /**
     * There are no fields to store, so a replay only triggers the view call.
     */
    inner class OpenDeeplinkCommand : ViewCommand<AppealMessagesContract.View>("openDeeplink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppealMessagesContract.View) {
            view.openDeeplink()
        }
    }
}
