/*
 * Records each call on the file-message view as a command, stores it in viewCommands according to
 * its strategy and forwards it to every attached view, so a view that attaches later gets the
 * queued commands replayed. Every override follows the same order: beforeApply, an early return
 * when no view is attached, the call on each view, then afterApply.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class AppealFileMessagesContractViewState : MvpViewState<AppealFileMessagesContract.View>(), AppealFileMessagesContract.View {

  /**
   * hideLoading and showLoading are separate kinds, so both can stay queued and replay in call
   * order; showLoading then hideLoading replays as hidden.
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

  /**
   * With no view attached the dismiss command stays queued and runs when a view attaches.
   */
  override fun dismiss() {
    val command = DismissCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.dismiss()
    }
    viewCommands.afterApply(command)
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
   * Under OneExecutionStateStrategy afterApply removes this command once views have received it;
   * with no view attached it stays queued until the next attach.
   */
  override fun showFileToBigError() {
    val command = ShowFileToBigErrorCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.showFileToBigError()
    }
    viewCommands.afterApply(command)
  }

  override fun showTooManyFilesError() {
    val command = ShowTooManyFilesErrorCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.showTooManyFilesError()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Uses OneExecutionStateStrategy, matching the contract's annotation, so queue handling for this
   * error follows the run-once rule.
   */
  inner class ShowTooManyFilesErrorCommand : ViewCommand<AppealFileMessagesContract.View>("showTooManyFilesError", OneExecutionStateStrategy::class.java) {
    override fun apply(view: AppealFileMessagesContract.View) {
      view.showTooManyFilesError()
    }
  }

  inner class ShowFileToBigErrorCommand : ViewCommand<AppealFileMessagesContract.View>("showFileToBigError", OneExecutionStateStrategy::class.java) {
    override fun apply(view: AppealFileMessagesContract.View) {
      view.showFileToBigError()
    }
  }

  inner class DismissCommand : ViewCommand<AppealFileMessagesContract.View>("dismiss", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealFileMessagesContract.View) {
      view.dismiss()
    }
  }

  inner class ShowLoadingCommand : ViewCommand<AppealFileMessagesContract.View>("showLoading", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealFileMessagesContract.View) {
      view.showLoading()
    }
  }

  inner class HideLoadingCommand : ViewCommand<AppealFileMessagesContract.View>("hideLoading", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AppealFileMessagesContract.View) {
      view.hideLoading()
    }
  }
}
