/*
 * Declares the view side of a message-editing screen. The abstract calls cover the file selector,
 * text, attachments, a too-long error, and enabling or disabling three controls: the send button,
 * the attachments button and the text field. The default methods only forward to those abstract
 * calls, so a recording view state sees just the abstract names.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel

interface AppealEditMessagesContract {

  /**
   * Each command replaces an earlier one of the same kind in the replay queue. Enable and disable
   * are different kinds, so both can stay queued and replay in call order.
   */
  @StateStrategyType(AddToEndSingleStrategy::class)
  interface View : MvpView {

    fun showFileSelector(appealId: String, customerId: String)

    fun showTextMessage(text: String)

    fun showAttachments(list: List<AppealMessagesViewModel.Attachment>)

    fun showMessageTooLongError()

    fun enableSendButton()

    fun disableSendButton()

    fun enableAttachmentsButton()

    fun disableAttachmentsButton()

    fun enableTextField()

    fun disableTextField()

    fun showTextControls() = enableTextField()

    fun hideTextControls() = disableTextField()

    fun showAttachmentControls() = enableAttachmentsButton()

    fun hideAttachmentControls() = disableAttachmentsButton()

    fun showTextControlsValid() = enableSendButton()

    fun showTextControlsInvalid() = disableSendButton()

    fun showTextSizeError() = showMessageTooLongError()

    fun setText(text: String) = showTextMessage(text)

    fun setAttachments(list: List<AppealMessagesViewModel.Attachment>) = showAttachments(list)

  }

}
