/*
 * Runs the message thread of one appeal: it loads pages of comments, shows messages being sent
 * before the server confirms them, manages the editor's enabled controls, and handles file
 * downloads, link clicks and the delete-or-resend choice for failed messages. Loaded pages go into
 * loadedMessages, and the comment id for the next page goes into nextCommentIds. Messages sent
 * from this screen live in pendingMessages and move from Sending to the server's status.
 * showMessages always renders pendingMessages ahead of loadedMessages. onFirstViewAttach starts
 * the first load, and that load chains the second page itself.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.AppealMessagesMapper
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AttachmentSendErrorType
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageError
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.IncomeTextMessage
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.OutgoingAttachmentMessage
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.OutgoingTextMessage
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessagesRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.update
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealEditMessageContentBuilder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.OutgoingAttachmentMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.OutgoingTextMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.Attachment
import ru.telbevia.app.presentation.utills.extension.awaitCompletable
import ru.telbevia.app.presentation.utills.extension.awaitSingle
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens
import java.io.File

@InjectViewState
class AppealMessagesPresenter(
    private val router: Router,
    private val readOnly: Boolean,
    private val appealId: String,
    private val customerId: String,
    private val errorHandler: UiErrorHandler,
    private val contentBuilder: AppealMessagesContentBuilder,
    private val downloadHelper: DownloadHelper,
    private val analytics: Analytics,
    private val keyboardService: KeyboardService,
    private val editMessageContentBuilder: AppealEditMessageContentBuilder,
    private val messagesRepository: MessagesRepository,
    private val appealMessagesMapper: AppealMessagesMapper,
    private val deeplinkService: DeeplinkService,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val screens: Screens
) : BasePresenter<AppealMessagesContract.View>() {

    /**
     * Each mode fixes which editor controls are enabled (see updateViewForEditMode): TEXT locks
     * the attachments button, ATTACHMENTS locks the text field, and UNKNOWN enables both but
     * disables send.
     */
    private enum class EditMode {
        TEXT,
        ATTACHMENTS,
        UNKNOWN
    }

    companion object

    /**
     * True while a page request runs, including markAsRead's one-second wait; loadNextPage checks
     * it so page requests never overlap.
     */
    var isLoading = false
    /**
     * Messages sent from this screen in any state (Sending, sent or Fail); after success the
     * merged copy is put back here, not into loadedMessages.
     */
    private val pendingMessages = mutableListOf<MessageModel>()
    /**
     * Grows page by page; each new page is appended after the earlier ones.
     */
    private var loadedMessages = emptyList<MessageModel>()
    /**
     * Starts as [""], where "" means the first page; each load appends the server's next id, and a
     * trailing null ends paging, e.g. ["", "c2", null].
     */
    private val nextCommentIds = mutableListOf<String?>("")
    private var inputText = ""
    private var attachments = emptyList<File>()
    private var editMode = EditMode.TEXT

    /**
     * The keyboard subscription is held in compositeDisposable from the base presenter.
     */
    init {
        compositeDisposable += keyboardService.observeEvents().subscribeBy(
            onNext = ::handleKeyboard
        )
    }

    fun onViewShown() {
        analytics.trackAppealMessagesShown()
    }

    fun trackPageOpened() {
        analytics.trackPageView(PageType.AppealMessages, true)
    }

    fun hasNoNextPage(): Boolean {
        return nextCommentIds.lastOrNull() == null
    }

    /**
     * Only TEXT mode sends. Text that is non-empty but over 2000 characters shows an error, while
     * empty text is ignored silently. Clearing the input first also switches the editor to
     * UNKNOWN.
     */
    fun onSendClicked() {
        analytics.trackPersonalDataOpened()
        if (editMode == EditMode.TEXT) {
            val text = inputText
            if (isTextValid(text)) {
                val message = buildTextMessage(text)
                setInputText("")
                sendMessage(message)
            } else {
                if (text.isNotEmpty()) {
                    viewState.showErrorRes(R.string.appeal_message_edit_error)
                }
            }
        }
    }

    /**
     * The message is shown at once as a Sending copy, then replaced by a copy carrying the
     * server's status and date. clearInput runs in finally, whether or not the send succeeds.
     */
    private fun sendMessage(messageModel: MessageModel) = presenterScope.launch {
        val pendingMessageModel = messageModel.update(SendStatus.Sending)
        try {
            pendingMessages.add(pendingMessageModel)
            showMessages(replace = true)

            val resultModel = sendToRepository(messageModel)

            // Removal works by equality with the Sending copy built above, so that copy must not
            // be changed while the request runs.
            pendingMessages.remove(pendingMessageModel)
            // Keeps the local text and id but takes status and date from the server, plus the
            // server's attachments for attachment messages.
            mergeWithResult(messageModel, resultModel)?.let { pendingMessages.add(it) }
            showMessages(replace = true)

            // The server can report Fail without throwing; the message then stays listed with Fail
            // status, so tapping it offers a resend.
            if (resultModel.status is SendStatus.Fail) {
                viewState.showErrorRes(R.string.appeal_message_send_error)
            }
        } catch (e: Exception) {
            // Finds nothing if the Sending copy was deleted in the meantime; createMessageError
            // then returns null and no Fail copy is re-added.
            val failedMessage = pendingMessages.firstOrNull { it == pendingMessageModel }
            val messageError = createMessageError(failedMessage, e)
            if (messageError != null) {
                pendingMessages.remove(pendingMessageModel)
                pendingMessages.add(pendingMessageModel.update(SendStatus.Fail(messageError)))
            }
            errorHandler.handle(e, { viewState.showErrorText(it) })
        } finally {
            clearInput(messageModel)
        }
    }

    /**
     * Expects the repository to return the same subtype it was given; otherwise the cast throws
     * inside sendMessage's try and the send takes the failure path.
     */
    private fun mergeWithResult(
        messageModel: MessageModel,
        result: MessageModel
    ) = when (messageModel) {
        is OutgoingTextMessage -> messageModel.copy(status = result.status, date = result.date)
        is OutgoingAttachmentMessage -> messageModel.copy(
            attachments = (result as OutgoingAttachmentMessage).attachments,
            status = result.status,
            date = result.date
        )
        else -> null
    }

    /**
     * Returns null for a missing or incoming message, which tells sendMessage not to replace the
     * pending entry.
     */
    private fun createMessageError(messageModel: MessageModel?, ex: Exception) = when (messageModel) {
        is OutgoingTextMessage -> MessageError.MessageSendError(ex)
        is OutgoingAttachmentMessage -> MessageError.AttachmentSendError(
            AttachmentSendErrorType.ERROR_COMMON,
            ex.localizedMessage
        )
        else -> null
    }

    private fun buildTextMessage(text: String) = OutgoingTextMessage(text = text)

    fun onInputTextChanged(newText: String) {
        inputText = newText
        updateViewForText(newText)
    }

    /**
     * The size limit is checked before the count, so a selection breaking both limits shows only
     * the size toast. Accepted files are sent straight away.
     */
    fun onFilesSelected(files: List<File>) {
        if (editMessageContentBuilder.exceedsSizeLimit(files)) {
            viewState.showToast(R.string.appeal_message_selector_dialog_too_big_file_error)
        } else if (editMessageContentBuilder.exceedsCountLimit(files)) {
            viewState.showToast(R.string.appeal_message_selector_dialog_too_many_files_error)
        } else {
            val newAttachments = editMessageContentBuilder.toAttachments(files)
            if (editMessageContentBuilder.hasAttachments(newAttachments)) {
                val outgoingMessage = editMessageContentBuilder.toOutgoingMessage(newAttachments)
                outgoingMessage?.let { sendMessage(it) }
            }
        }
    }

    private fun handleKeyboard(events: KeyboardService.Event) {
        return when (events) {
            KeyboardService.Event.KeyboardOpen -> viewState.onKeyboardOpen()
            KeyboardService.Event.KeyboardClose -> viewState.onKeyboardClose()
        }
    }

    /**
     * Non-empty text selects TEXT and empty text selects UNKNOWN. For example, 2001 characters
     * gives TEXT with send disabled and an error, while "" gives UNKNOWN and no error.
     */
    private fun updateViewForText(text: String) {
        val mode = if (text.isNotEmpty()) EditMode.TEXT else EditMode.UNKNOWN
        setEditMode(mode)
        // Validates the stored inputText; both callers set it to text just before calling.
        if (!isTextValid(inputText)) {
            if (editMode == EditMode.TEXT) viewState.disableSendButton()
            if (text.isNotEmpty()) viewState.showErrorRes(R.string.appeal_message_edit_error)
        } else {
            if (editMode == EditMode.TEXT) viewState.enableSendButton()
        }
    }

    /**
     * UNKNOWN also writes "" into the text field, so deleting the last typed character clears the
     * field through the view as well.
     */
    private fun updateViewForEditMode(mode: EditMode) {
        when (mode) {
            EditMode.TEXT -> {
                viewState.enableTextField()
                viewState.disableAttachmentsButton()
            }
            EditMode.ATTACHMENTS -> {
                viewState.disableTextField()
                viewState.enableAttachmentsButton()
                viewState.showTextMessage("")
            }
            EditMode.UNKNOWN -> {
                viewState.enableTextField()
                viewState.enableAttachmentsButton()
                viewState.disableSendButton()
                viewState.showTextMessage("")
            }
        }
    }

    private fun updateEditModeFromAttachments(
        attachments: List<File>
    ) {
        val mode = if (attachments.isNotEmpty()) EditMode.ATTACHMENTS else EditMode.UNKNOWN
        setEditMode(mode)
    }

    /**
     * Accepts lengths 1 through 2000 inclusive.
     */
    private fun isTextValid(text: String): Boolean {
        return text.isNotEmpty() && text.length <= 2000
    }

    private fun setInputText(newText: String) {
        inputText = newText
        updateViewForText(newText)
    }

    private fun setAttachments(files: List<File>) {
        attachments = files
        updateEditModeFromAttachments(files)
    }

    /**
     * Re-applies the view state even when the mode has not changed.
     */
    private fun setEditMode(mode: EditMode) {
        editMode = mode
        updateViewForEditMode(mode)
    }

    /**
     * Sends pass replace = true; page loads and deletions leave it false.
     */
    private fun showMessages(replace: Boolean = false) = presenterScope.launch {
        val messages = contentBuilder.build(pendingMessages + loadedMessages)
        viewState.showMessages(messages, replace)
    }

    /**
     * An empty commentId means the first page: it shows the loader and, after isLoading is reset
     * in finally, requests the following page. isLoading must be cleared first, or loadNextPage's
     * guard would skip that request.
     */
    private fun loadMessages(commentId: String) = presenterScope.launch {
        try {
            isLoading = true
            if (commentId.isEmpty()) viewState.showLoading()
            val messagesContainer = messagesRepository.replaceCommentId(appealId, commentId).awaitSingle()
            // May append null, which makes hasNoNextPage true and stops loadNextPage.
            nextCommentIds += messagesContainer.commentIdNext
            loadedMessages += messagesContainer.comments.map { appealMessagesMapper.mapComment(it) }
            showMessages()
            // Passes every loaded message; markAsRead keeps only unread incoming ones. Because it
            // is awaited here, its delay postpones finally.
            markAsRead(loadedMessages)
        } catch (ex: Exception) {
            errorHandler.handle(ex, { viewState.showErrorText(it) })
        } finally {
            isLoading = false
            if (commentId.isEmpty()) loadNextPage()
            viewState.hideLoading()
        }
    }

    /**
     * Incoming messages cannot be sent; error() throws, and sendMessage's catch handles it.
     */
    private suspend fun sendToRepository(messageModel: MessageModel): MessageModel {
        return when (messageModel) {
            is OutgoingTextMessage -> messagesRepository
                .sendTextMessage(appealId, customerId, messageModel)
                .awaitSingle()
            is OutgoingAttachmentMessage -> messagesRepository
                .sendAttachmentMessage(appealId, customerId, messageModel)
                .awaitSingle()
            is IncomeTextMessage -> error("Can't send incoming message")
        }
    }

    /**
     * Failures are ignored on purpose, so read marking never surfaces an error. The request is
     * made even when no ids are unread.
     */
    private suspend fun markAsRead(messageList: List<MessageModel>) {
        try {
            val unreadIds = messageList.filterIsInstance<IncomeTextMessage>()
                .filter { !it.isRead }
                .map { it.id }
            delay(1000L) // Wait before making api call
            messagesRepository
                .markMessagesRead(appealId, unreadIds)
                .awaitCompletable()
        } catch (ignore: Exception) { /* ignore */
        }
    }

    fun onAppealInfoClicked() {
        analytics.trackAppealInfoClick()
        viewState.showFileSelector(appealId, customerId)
    }

    /**
     * nextCommentIds still holds only "" here, so this loads the first page.
     */
    override fun onFirstViewAttach() {
        loadMessages(nextCommentIds.firstOrNull() ?: "")
        if (readOnly) {
            viewState.hideEditor()
        } else {
            viewState.showEditor()
        }
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Does nothing once paging has ended (null) or while a load is running.
     */
    fun loadNextPage() {
        val nextCommentId = nextCommentIds.lastOrNull()
        if (nextCommentId != null && !isLoading) {
            loadMessages(nextCommentId)
        }
    }

    /**
     * Only delivered attachments download. A progress toast shows first, statuses other than
     * DOWNLOADED and ERROR show nothing, and any exception shows the error toast.
     */
    fun onAttachmentClick(attachment: Attachment) {
        if (attachment.model.status !is SendStatus.Ok) return
        analytics.trackAttachmentClick()
        presenterScope.launch {
            try {
                viewState.showToast(R.string.splash_load_status)
                when (downloadHelper.downloadAttachment(attachment.model).awaitSingle()) {
                    DownloadingStatus.DOWNLOADED -> viewState.showToast(
                        R.string.appeal_file_message_load_completed
                    )
                    DownloadingStatus.ERROR -> viewState.showToast(
                        R.string.appeal_file_message_load_error
                    )
                    else -> Unit
                }
            } catch (e: Exception) {
                viewState.showToast(R.string.appeal_file_message_load_error)
            }
        }
    }

    fun onMessageUrlClick(url: String) {
        val scope = presenterScope
        // Errors are reported back on the main thread
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                errorHandler.handle(throwable, { viewState.showErrorText(it) })
            }
        }
        scope.launch(exceptionHandler + Dispatchers.Main) {
            // The link is resolved off the main thread; a false result opens the URL in the web
            // screen instead.
            val isDeeplink = withContext(Dispatchers.IO) {
                deeplinkService.universalLink(getUniversalLinkUseCase.getUniversalLink(url), true)
            }
            if (isDeeplink) {
                viewState.openDeeplink()
            } else router.navigateTo(screens.toUrlWebScreen(url = url))
        }
    }

    /**
     * Only failed messages offer the delete-or-resend dialog; other taps are ignored.
     */
    fun onOutgoingAttachmentClick(message: OutgoingAttachmentMessageDelegate) {
        if (message.model.status !is SendStatus.Fail) return
        viewState.showDeleteMessageOrResendDialog(message.id)
    }

    /**
     * Same rule as for attachment messages: only a Fail status opens the dialog.
     */
    fun onOutgoingTextClick(message: OutgoingTextMessageDelegate) {
        if (message.model.status !is SendStatus.Fail) return
        viewState.showDeleteMessageOrResendDialog(message.id)
    }

    /**
     * Removes by id from pendingMessages only, so messages loaded from the server cannot be
     * deleted here.
     */
    fun onDeleteMessageClicked(id: String) {
        analytics.trackDeleteMessageClick()
        pendingMessages.removeAll { it.id == id }
        showMessages(replace = false)
    }

    /**
     * The failed entry is removed first because sendMessage adds its own Sending copy; without
     * this the message would appear twice.
     */
    fun onResendMessageClicked(id: String) {
        analytics.trackPersonalDataOpened()
        pendingMessages.firstOrNull { it.id == id }?.let { model ->
            pendingMessages.remove(model)
            sendMessage(model)
        }
    }

    /**
     * Runs after every send, whatever the result, and always leaves the editor in UNKNOWN.
     */
    private fun clearInput(messageModel: MessageModel) {
        when (messageModel) {
            is OutgoingAttachmentMessage -> setAttachments(emptyList())
            is OutgoingTextMessage -> setInputText("")
            is IncomeTextMessage -> { /* no op */ }
        }
        setEditMode(EditMode.UNKNOWN)
    }
}
