/*
 * Records every call on the edit-messages view as a command and forwards it to each attached view,
 * so a view that attaches later can be brought up to date by replaying the queue. Each override
 * builds its command and hands it to viewCommands.beforeApply, which stores it under the command's
 * strategy. It then calls the same method on every attached view and finally calls afterApply. The
 * inner command classes carry the call's arguments and a tag, and their apply re-runs the call on
 * a view during replay. The contract's forwarding default methods are not overridden, so they
 * reach these overrides.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel

class AppealEditMessagesContractViewState : MvpViewState<AppealEditMessagesContract.View>(), AppealEditMessagesContract.View {

  /**
   * Queues before checking for views, so the call is kept even when no view is attached; the early
   * return then skips both the loop and afterApply.
   */
  override fun showFileSelector(appealId: String, customerId: String) {
    val command = ShowFileSelectorCommand(appealId, customerId)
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
   * The text passed in is stored in the command, so replay shows this text, and a later
   * showTextMessage replaces it in the queue under AddToEndSingleStrategy.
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

  /**
   * Same order as the other overrides; the command keeps the list it was given, and replay passes
   * that same list to the view.
   */
  override fun showAttachments(list: List<AppealMessagesViewModel.Attachment>) {
    val command = ShowAttachmentsCommand(list)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.showAttachments(list)
    }
    viewCommands.afterApply(command)
  }

  override fun showMessageTooLongError() {
    val command = ShowMessageTooLongErrorCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.showMessageTooLongError()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Enable and disable commands for the same control are separate kinds, so AddToEndSingleStrategy
   * keeps the latest of each. On replay they run in queue order, so the one called last wins:
   * disable then enable leaves the button enabled.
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
   * The tag string names the command and the strategy class decides how beforeApply and afterApply
   * treat it in the queue; apply is what replay runs.
   */
  inner class DisableTextFieldCommand : ViewCommand<AppealEditMessagesContract.View>("disableTextField", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.disableTextField()
    }
  }

  inner class EnableTextFieldCommand : ViewCommand<AppealEditMessagesContract.View>("enableTextField", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.enableTextField()
    }
  }

  inner class DisableAttachmentsButtonCommand : ViewCommand<AppealEditMessagesContract.View>("disableAttachmentsButton", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.disableAttachmentsButton()
    }
  }

  inner class EnableAttachmentsButtonCommand : ViewCommand<AppealEditMessagesContract.View>("enableAttachmentsButton", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.enableAttachmentsButton()
    }
  }

  inner class DisableSendButtonCommand : ViewCommand<AppealEditMessagesContract.View>("disableSendButton", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.disableSendButton()
    }
  }

  inner class EnableSendButtonCommand : ViewCommand<AppealEditMessagesContract.View>("enableSendButton", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.enableSendButton()
    }
  }

  inner class ShowMessageTooLongErrorCommand : ViewCommand<AppealEditMessagesContract.View>("showMessageTooLongError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.showMessageTooLongError()
    }
  }

  /**
   * Holds both ids so a view that attaches later opens the selector with the values from the
   * original call.
   */
  inner class ShowFileSelectorCommand(val appealId: String, val customerId: String) : ViewCommand<AppealEditMessagesContract.View>("showFileSelector", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.showFileSelector(appealId, customerId)
    }
  }

  inner class ShowAttachmentsCommand(val list: List<AppealMessagesViewModel.Attachment>) : ViewCommand<AppealEditMessagesContract.View>("showAttachments", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.showAttachments(list)
    }
  }

  inner class ShowTextMessageCommand(val text: String) : ViewCommand<AppealEditMessagesContract.View>("showTextMessage", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealEditMessagesContract.View) {
      view.showTextMessage(text)
    }
  }
}
