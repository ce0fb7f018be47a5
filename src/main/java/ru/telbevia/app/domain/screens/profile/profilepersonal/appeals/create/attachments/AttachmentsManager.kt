/*
 * Tracks the files attached to an appeal being created, checks them against count and size limits,
 * and uploads or removes them through the repository. Public calls first update the state
 * synchronously in onRequestStarted, then push a Request into a subject that handleRequests drains
 * on a single-thread scheduler. Each finished request goes through finishRequest, which folds its
 * RequestResult into the State and recomputes isLoading from requestQueue. attachmentsByFile
 * remembers what the server returned for each file, so a later removal knows whether a server call
 * is needed. toSendingErrors turns failed attachment statuses into SendingError entries for
 * display.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.properties.EventField.ErrorUploadFileAppeal.ERROR
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.CreateAppealRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.LocalFile
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.Request
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.RequestResult
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.State
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AttachmentSendErrorType
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageError
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus
import ru.telbevia.services.remoteconfig.replaceWhere
import timber.log.Timber
import java.io.File
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.State.SendingError

class AttachmentsManager(
    private val createAppealRepository: CreateAppealRepository,
    private val analytics: Analytics,
) {

    companion object {
        /**
         * Byte limit for a single file, compared with File.length() using >=, so a file of exactly
         * 26,214,400 bytes is already too big.
         */
        private const val MAX_FILE_SIZE = 26_214_400L
        /**
         * Byte limit for the summed length of every file in the list being checked, including
         * files already marked as failed.
         */
        private const val MAX_OVERALL_FILE_SIZE = 52_428_800L
    }

    /**
     * Created without a seed value, so observers get nothing until the first setState.
     */
    private val stateSubject = BehaviorSubject.create<State>()
    private val disposables = CompositeDisposable()
    private var state = State()
    /**
     * Keyed by the raw File, not by LocalFile, so removal looks up by path alone; filled only in
     * applyResult.
     */
    private val attachmentsByFile = mutableMapOf<File, MessageModel.Attachment>()
    private var requests = PublishSubject.create<Request>()
    private val scheduler = Schedulers.single()
    /**
     * Bookkeeping used for isLoading and logging; items are matched by Request equality.
     */
    private val requestQueue = mutableListOf<RequestItem>()

    init {
        subscribeToRequests()
    }

    private fun removeAttachment(request: Request.Remove): Completable =
        Single.fromCallable {
            // A file with no upload result yet throws here; onErrorComplete below turns that into
            // completion, so the request still finishes.
            attachmentsByFile[request.file] ?: throw IllegalStateException("Can not handle - $request")
        }
            .flatMapCompletable {
                when (it) {
                    is MessageModel.Attachment.Local -> {
                        // Local entries were never stored on the server, including ones whose
                        // upload failed, so there is nothing to delete remotely.
                        Completable.complete()
                    }
                    is MessageModel.Attachment.Remote -> createAppealRepository.removeAttachment(request.appealId, it)
                }
            }
            .onErrorComplete()
            .doOnComplete {
                finishRequest(request, RequestResult.Empty)
            }

    /**
     * flatMapCompletable runs the inner completables concurrently, so an upload and a removal for
     * the same file may overlap and finish in either order.
     */
    private fun handleRequests(requests: Observable<Request>): Completable =
        requests.flatMapCompletable {
            updateRequestState(it, RequestItem.RequestState.STARTED)
            logRequests()
            when (it) {
                is Request.Add -> uploadAttachment(it)
                is Request.Remove -> removeAttachment(it)
            }.observeOn(scheduler)
        }

    private fun hasActiveRequests() =
        requestQueue.any { !it.cancelled && it.state != RequestItem.RequestState.FINISHED }

    private fun logRequests() {
        Timber.d(
            "requestQueue: \n" + requestQueue.joinToString(separator = "\n") {
                "\t\t" + it.state + " | " + it.request
            }
        )
    }

    /**
     * Marks the request finished before recomputing isLoading, so this request no longer counts as
     * active.
     */
    private fun finishRequest(request: Request, result: RequestResult) {
        updateRequestState(request, RequestItem.RequestState.FINISHED)
        logRequests()
        setState(state = applyResult(currentState, result).copy(isLoading = hasActiveRequests()))
    }

    /**
     * The state change happens on the caller's thread before the request is emitted, so observers
     * see the new entry before any network work starts.
     */
    private fun onRequestStarted(request: Request) {
        logRequests()
        setState(
            reduce(currentState, request) { requestQueue.add(RequestItem(request = request)) }
                .copy(isLoading = hasActiveRequests())
        )
        requests.onNext(request)
    }

    private fun reduce(
        state: State,
        request: Request,
        onStart: () -> Unit,
    ): State =
        when (request) {
            is Request.Add -> state.copy(attachments = addAttachment(state.attachments.toMutableMap(), request.file, onStart))
            is Request.Remove -> {
                val attachments = updateAttachments(state.attachments, request.file, onStart)
                // The analytics event depends only on the status of the first remaining attachment
                // in map order; an empty map matches neither branch.
                when (attachments.values.firstOrNull()?.status) {
                    SendStatus.Ok -> {
                        analytics.trackStoriesOpened()
                    }
                    SendStatus.Sending -> {
                        analytics.trackDeliveryErrorShown()
                    }
                    else -> {}
                }
                state.copy(attachments = attachments)
            }
        }

    private fun applyResult(state: State, result: RequestResult) =
        when (result) {
            is RequestResult.Added -> {
                // Stored even when the file was removed meanwhile, so a later removal can still
                // find it.
                attachmentsByFile[result.request.file.file] = result.attachment
                val attachments = state.attachments.toMutableMap()
                // A file removed while uploading is no longer a key here and is not added back.
                if (attachments.containsKey(result.request.file)) {
                    val status = attachments[result.request.file]?.status
                    // A validation failure set in addAttachment outlives the upload result, so the
                    // file keeps showing its size error.
                    if (status is SendStatus.Fail) {
                        attachments[result.request.file] = result.attachment.withStatus(status)
                    } else {
                        attachments[result.request.file] = result.attachment
                    }
                }
                state.copy(attachments = attachments.toMap())
            }
            RequestResult.Empty -> {
                state
            }
        }

    // Drops the removed file and re-validates the remaining local attachments against the limits.
    private fun updateAttachments(
        attachments: Map<LocalFile, MessageModel.Attachment>,
        file: File,
        onSend: () -> Unit,
    ): Map<LocalFile, MessageModel.Attachment> {
        val updated = mutableMapOf<LocalFile, MessageModel.Attachment>()
        val fileCheckList = mutableListOf<LocalFile>()
        // fileCheckList grows with each kept file, so the count and total-size checks see only
        // files up to this one; for example, with remaining files of 20,000,000, 20,000,000 and
        // 15,000,000 bytes, the running totals are 20M, 40M and 55M, and only the third reaches
        // the 52,428,800 limit and gets FILE_TO_BIG.
        for ((k) in attachments) {
            if (k.file != file) {
                fileCheckList.add(k)
                val attachment = attachments[k].let {
                    // Remote entries and local ones already Sending or Ok pass through unchanged;
                    // only failed or other idle local files are checked again.
                    if (
                        it is MessageModel.Attachment.Local && it.status !is SendStatus.Sending && it.status !is SendStatus.Ok
                    ) {
                        when {
                            // A file past the tenth is dropped from the map entirely rather than
                            // marked failed.
                            isCountExceeded(fileCheckList) -> null
                            isFileTooBig(k) -> {
                                it.copy(
                                    status = SendStatus.Fail(
                                        MessageError.AttachmentSendError(AttachmentSendErrorType.THIS_FILE_EXCEED_MAX_SIZE),
                                    )
                                )
                            }
                            isTotalSizeExceeded(fileCheckList) -> {
                                it.copy(
                                    status = SendStatus.Fail(
                                        MessageError.AttachmentSendError(AttachmentSendErrorType.FILE_TO_BIG),
                                    )
                                )
                            }
                            else -> {
                                // onSend is called once per file that now passes, so several queue
                                // items may be added for one removal request.
                                onSend()
                                it.copy(status = SendStatus.Sending)
                            }
                        }
                    } else {
                        it
                    }
                }
                if (attachment != null) {
                    updated[k] = attachment
                }
            }
        }
        return updated
    }

    /**
     * Private setter keeps setState as the only writer that also notifies observers.
     */
    private var currentState: State
        get() = state
        private set(value) {
            state = value
        }

    private fun setState(state: State) {
        currentState = state
        stateSubject.onNext(currentState)
        Timber.d("state is $currentState")
    }

    private fun subscribeToRequests() {
        // Added to disposables so clear() can cancel in-flight work before subscribing again.
        disposables.add(
            handleRequests(requests)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe()
        )
    }

    private fun updateRequestState(request: Request, state: RequestItem.RequestState) {
        // Only the first matching item is copied, and the copy is written back through
        // replaceWhere with the same predicate.
        requestQueue.firstOrNull { it.request == request }
            ?.copy(state = state)
            ?.let { updated -> requestQueue.replaceWhere(updated) { it.request == request } }
    }

    private fun addAttachment(attachments: Map<LocalFile, MessageModel.Attachment>, file: LocalFile, onSend: () -> Unit): Map<LocalFile, MessageModel.Attachment> {
        val modifiedAttachments = attachments.toMutableMap()
        // A LocalFile already present leaves the map unchanged, so adding the same file twice does
        // nothing.
        val attachment = if (modifiedAttachments.keys.contains(file)) {
            null
        } else {
            val newList = attachments.keys.toList() + listOf(file)
            // Count is checked first: with ten files already attached, the eleventh gives a list
            // of 11, which is over 10, so it is silently not added.
            if (isCountExceeded(newList)) {
                null
            } else if (isFileTooBig(file)) {
                analytics.trackErrorDisplayed(ERROR.FILE_LIMIT_EXCEEDED.value)
                // Oversized files stay in the map with a failed status, so they still count toward
                // the count and total-size limits for later files.
                MessageModel.Attachment.Local(
                    uri = file.file,
                    status = SendStatus.Fail(MessageError.AttachmentSendError(AttachmentSendErrorType.THIS_FILE_EXCEED_MAX_SIZE)),
                )
            } else if (isTotalSizeExceeded(newList)) {
                analytics.trackErrorDisplayed(ERROR.TOTAL_LIMIT_EXCEEDED.value)
                MessageModel.Attachment.Local(
                    uri = file.file,
                    status = SendStatus.Fail(MessageError.AttachmentSendError(AttachmentSendErrorType.FILE_TO_BIG)),
                )
            } else {
                // Only a file passing every check triggers onSend and enters the queue.
                onSend()
                MessageModel.Attachment.Local(uri = file.file)
            }
        }
        if (attachment != null) {
            modifiedAttachments[file] = attachment
        }
        return modifiedAttachments
    }

    /**
     * File.length() returns 0 for a missing file, so such a file never counts as too big.
     */
    private fun isFileTooBig(file: LocalFile) = file.file.length() >= MAX_FILE_SIZE

    private fun isTotalSizeExceeded(files: List<LocalFile>) = files.sumOf { it.file.length() } >= MAX_OVERALL_FILE_SIZE

    /**
     * Strictly more than ten, so exactly ten files are allowed.
     */
    private fun isCountExceeded(files: List<LocalFile>) = files.size > 10

    private fun uploadAttachment(request: Request.Add): Completable {
        analytics.trackRegistrationRefreshed()
        // Each file is sent as its own message holding one local attachment.
        return createAppealRepository.sendAttachments(
            request.appealId,
            MessageModel.OutgoingAttachmentMessage(
                attachments = listOf(MessageModel.Attachment.Local(request.file.file))
            )
        )
            .doOnSuccess {
                when (val status = it.status) {
                    is SendStatus.Fail -> {
                        // Matches the word in the server message case-insensitively to choose the
                        // format-error event.
                        if (status.error.message?.contains("формат", true) == true) {
                            analytics.trackErrorDisplayed(ERROR.INVALID_FORMAT.value)
                        } else Unit
                    }
                    SendStatus.Ok -> analytics.trackFeedbackClosed()
                    else -> {}
                }
            }
            .flatMapCompletable {
                if (it is MessageModel.OutgoingAttachmentMessage) {
                    // first() runs inside fromAction, so an empty attachment list raises an error
                    // that the handlers below catch.
                    Completable.fromAction {
                        finishRequest(
                            request,
                            RequestResult.Added(request, it.attachments.first())
                        )
                    }
                } else {
                    // Any other message type finishes without a result, leaving the file's entry
                    // as it was.
                    Completable.fromAction { finishRequest(request, RequestResult.Empty) }
                }
            }
            .doOnError { analytics.trackErrorDisplayed(ERROR.UPLOAD_ERROR.value) }
            .onErrorResumeNext {
                // A failed upload finishes the request with the file marked failed.
                Completable.fromAction {
                    finishRequest(
                        request,
                        RequestResult.Added(
                            request,
                            MessageModel.Attachment.Local(
                                request.file.file,
                                SendStatus.Fail(MessageError.AttachmentSendError(AttachmentSendErrorType.ERROR_COMMON))
                            )
                        )
                    )
                }
            }
    }

    /**
     * hide() keeps callers from casting back to the subject; distinctUntilChanged drops emissions
     * equal to the previous State.
     */
    fun observeState(): Observable<State> = stateSubject.hide().distinctUntilChanged()

    fun addFiles(appealId: String, files: List<Pair<String, File>>) {
        files.forEach { onRequestStarted(Request.Add(appealId = appealId, file = LocalFile(it.first, it.second))) }
    }

    fun clear() {
        // Disposing the subscription cancels pending uploads and removals, so their results never
        // reach the reset state.
        disposables.clear()
        attachmentsByFile.clear()
        requestQueue.clear()
        setState(State())
        // The same requests subject is reused, so requests made after clear() are handled by the
        // new subscription.
        subscribeToRequests()
    }

    fun removeFile(appealId: String, file: File) {
        onRequestStarted(Request.Remove(appealId = appealId, file = file))
    }

    /**
     * Moves from PENDING to STARTED in handleRequests and to FINISHED in finishRequest.
     */
    private data class RequestItem(
        val request: Request,
        val cancelled: Boolean = false,
        val state: RequestState = RequestState.PENDING,
    ) {

        enum class RequestState {
            PENDING,
            STARTED,
            FINISHED
        }
    }
}

/**
 * Only attachments with a Fail status produce an entry; every other status is dropped by
 * mapNotNull.
 */
fun Collection<Pair<LocalFile, MessageModel.Attachment>>.toSendingErrors(): List<SendingError> =
    mapNotNull { (localFile, attachment) ->
        when (val status = attachment.status) {
            is SendStatus.Fail -> {
                // The flag is true exactly when the error carries a message, which is passed along
                // as well.
                SendingError(
                    localFile,
                    status.error.message != null,
                    status.error.message,
                    when (val error = status.error) {
                        is MessageError.AttachmentSendError -> when (error.errorType) {
                            // The three validation error types map to their own kinds; any other
                            // attachment error type and every MessageSendError become
                            // MESSAGE_ERROR.
                            AttachmentSendErrorType.FILE_TO_BIG ->
                                SendingError.ErrorType.VALIDATION_FILE_TO_BIG
                            AttachmentSendErrorType.THIS_FILE_EXCEED_MAX_SIZE ->
                                SendingError.ErrorType.VALIDATION_THIS_FILE_EXCEED_MAX_SIZE
                            AttachmentSendErrorType.FILES_COUNT_EXCEED_MAX ->
                                SendingError.ErrorType.VALIDATION_FILES_COUNT_EXCEED_MAX
                            else -> SendingError.ErrorType.MESSAGE_ERROR
                        }
                        is MessageError.MessageSendError -> SendingError.ErrorType.MESSAGE_ERROR
                    }
                )
            }
            else -> null
        }
    }
