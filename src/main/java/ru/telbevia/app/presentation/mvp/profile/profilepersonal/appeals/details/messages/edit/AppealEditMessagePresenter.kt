/*
 * Presenter for composing an edited appeal message, where property setters chain into view
 * updates. Setting text or attachments recomputes mode, and setting mode redraws the control sets
 * through updateView. onSendClick builds a message only in TEXT mode with valid text. It passes
 * that message to MessageEditor.editMessage, clears the input once the subscription starts, and
 * logs the outcome.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit

import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageEditor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel
import timber.log.Timber

@InjectViewState
class AppealEditMessagePresenter(
	private val appealId: String,
	private val customerId: String,
	private val interactor: MessageEditor,
	private val editMessageContentBuilder: AppealEditMessageContentBuilder,
	private val analytics: Analytics
) : BasePresenter<AppealEditMessagesContract.View>() {

	/**
	 * Every assignment, including the reset in clearInput, runs updateTextState, which in turn
	 * assigns mode.
	 */
	private var text: String = ""
		set(value) {
			field = value
			updateTextState(value)
		}

	/**
	 * Every assignment pushes the list to the view, then sets mode to ATTACHMENTS, or to UNKNOWN
	 * if the list is empty.
	 */
	private var attachments: List<AppealMessagesViewModel.Attachment> = emptyList()
		set(value) {
			field = value
			showAttachments(value)
		}

	/**
	 * The setter calls updateView on every assignment, even when the value is unchanged.
	 */
	private var mode: EditMode = EditMode.TEXT

		set(value) {
			field = value
			updateView(value)
		}

	/**
	 * Assigning mode redraws the view first, and the validity styling is applied on top. For 2001
	 * characters, mode becomes TEXT, then the controls are marked invalid and the size error is
	 * shown. For an empty string, mode becomes UNKNOWN and nothing further is shown.
	 */
	private fun updateTextState(newText: String) {
		mode = if (newText.isNotEmpty()) EditMode.TEXT else EditMode.UNKNOWN
		// The setter assigns the field before calling here, so text already equals newText.
		val valid = isTextValid(text)
		if (!valid) {
			if (mode == EditMode.TEXT) viewState.showTextControlsInvalid()
			if (newText.isNotEmpty()) viewState.showTextSizeError()
		} else if (mode == EditMode.TEXT) {
			viewState.showTextControlsValid()
		}
	}

	private fun isTextValid(text: String): Boolean {
		// Valid lengths are 1 to 2000 characters.
		return text.isNotEmpty() && text.length <= MAX_TEXT_LENGTH
	}

	private fun updateView(mode: EditMode) {
		when (mode) {
			EditMode.TEXT -> {
				viewState.showTextControls()
				viewState.hideAttachmentControls()
				viewState.setAttachments(emptyList())
			}
			EditMode.ATTACHMENTS -> {
				viewState.showAttachmentControls()
				viewState.hideTextControls()
				viewState.setText("")
			}
			// UNKNOWN shows both control sets and clears both inputs.
			EditMode.UNKNOWN -> {
				viewState.showTextControls()
				viewState.showAttachmentControls()
				viewState.showTextControlsInvalid()
				viewState.setText("")
				viewState.setAttachments(emptyList())
			}
		}
	}

	private fun showAttachments(attachments: List<AppealMessagesViewModel.Attachment>) {
		viewState.setAttachments(attachments)
		mode = if (attachments.isNotEmpty()) EditMode.ATTACHMENTS else EditMode.UNKNOWN
	}

	fun onTextChanged(text: String) {
		this.text = text
	}

	fun onAttachClick() {
		analytics.trackCartOpened()
		viewState.showFileSelector(appealId, customerId)
	}

	fun onSendClick() {
		analytics.trackPersonalDataOpened()
		// Any mode other than TEXT, or text that is empty or over the limit, makes the method
		// return without sending.
		val sourceMessage = when (mode) {
			EditMode.TEXT -> {
				(if (isTextValid(text)) text else null)
					?.let { createTextMessage(it) }
			}

			else -> {
				null
			}
		} ?: return
		sendMessage(sourceMessage)
	}

	private fun createTextMessage(text: String): MessageModel {
		return MessageModel.OutgoingTextMessage(
			text = text
		)
	}

	private fun sendMessage(message: MessageModel) {
		val completable =
			interactor.editMessage( message)
				.doOnSubscribe { clearInput(message) }

		completable.subscribeBy(
			onError = { logSendError(it, message) },
			onComplete = { logSendSuccess(message) }
		).also(compositeDisposable::add)
	}

	private fun clearInput(message: MessageModel) {
		when (message) {
			is MessageModel.OutgoingAttachmentMessage -> {
				attachments = emptyList()
			}
			is MessageModel.OutgoingTextMessage -> {
				text = ""
			}
			else -> Unit
		}
		// Resetting text already set mode to UNKNOWN, so this line triggers a second redraw.
		mode = EditMode.UNKNOWN
	}

	private fun logSendError(throwable: Throwable, message: MessageModel) {
		Timber.e(throwable, "Message send error! Message is $message")
	}

	private fun logSendSuccess(message: MessageModel) {
		Timber.d("Message send success! Message is $message")
	}

	private enum class EditMode {
		TEXT, ATTACHMENTS, UNKNOWN
	}

	fun onBackClick() {
		analytics.backClick()
	}

	companion object {
		/**
		 * The upper bound used by isTextValid.
		 */
		private const val MAX_TEXT_LENGTH = 2000
	}
}
