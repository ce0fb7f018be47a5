/*
 * Declares what a presenter can ask the appeal messages screen to do: show the message list,
 * toggle the editor and the input controls, show loading, errors and toasts, open dialogs, pick
 * files and open a deeplink.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel

interface AppealMessagesContract {

    /**
     * This strategy sits on the interface, but the view state below sets a strategy on each
     * command itself, and three of those commands are one-shot.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {
        fun showMessages(messages: List<Any>, isScrollToFirstItem: Boolean)
        fun showEditor()
        fun hideEditor()

        fun showDeleteMessageOrResendDialog(id: String)

        fun showLoading()
        fun hideLoading()
        fun onKeyboardOpen()
        fun onKeyboardClose()
        fun showToast(stringId: Int)
        fun showErrorRes(stringId: Int)
        fun showErrorText(error: String)
        fun enableTextField()
        fun disableTextField()
        fun enableAttachmentsButton()
        fun disableAttachmentsButton()
        fun enableSendButton()
        fun disableSendButton()
        fun showFileSelector(appealId: String, customerId: String)
        fun showTextMessage(text: String)
        fun openDeeplink()
    }
}
