/*
 * Presenter for a single appeal's details screen. On first view attach it loads the appeal and its
 * comment counts on the IO scheduler, pushes both to the view, and caches the appeal. Most other
 * actions read that cached appeal: dialing, email, chat, order navigation and sending file
 * attachments. Until the first load succeeds they do nothing or pass nulls and empty values. The
 * remaining handlers forward user events to analytics.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details

import androidx.compose.runtime.internal.StabilityInferred
import com.github.terrakok.cicerone.Router
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessagesRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AnchorType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealEditMessageContentBuilder
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

/**
 * Holds one appeal id for its whole life; the only mutable state is the cached appeal, written
 * only by updateAppeal.
 */
@StabilityInferred(parameters = 0)
@InjectViewState
class AppealDetailsPresenter(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val errorHandler: UiErrorHandler,
    private val appealId: String,
    private val analytics: Analytics,
    private val messagesRepository: MessagesRepository,
    private val schedulersProvider: SchedulersProvider,
    private val editMessageContentBuilder: AppealEditMessageContentBuilder,
    private val screens: Screens
) : BasePresenter<AppealDetailsView>() {

    companion object {
        /**
         * A status id outside this list makes the messages button and chat read-only; any other
         * id, or null, gives read-only true.
         */
        private val STATUS_IDS = listOf("06")
    }

    /**
     * Suspends the caller while the Rx source is awaited on the IO dispatcher. sendMessage can
     * therefore run on Main and still call blocking repository work.
     */
    private suspend fun <T : Any> SingleSource<T>.awaitIO(): T {
        return withContext(Dispatchers.IO) {
            this@awaitIO.await()
        }
    }

    /**
     * Null until loadAppealDetails succeeds. Methods that need it either return early or fall back
     * to empty strings.
     */
    private var appeal: AppealDetailsResponseNet? = null

    /**
     * A null status gives false. A status matching the fixed string, ignoring case, also gives
     * false. Any other non-null value gives true.
     */
    private fun isContactAvailable(treatmentContactStatus: String?) =
        when (treatmentContactStatus?.lowercase()) {
            "недоступен" -> false
            else -> treatmentContactStatus != null
        }

    /**
     * Chains the appeal request into a comment-count request keyed by treatmentID, using an empty
     * id when it is missing. The loading indicator is hidden after both success and error.
     */
    private fun loadAppealDetails() {
        compositeDisposable += interactor.loadAppeal(appealId)
            .flatMap { appeal ->
                messagesRepository.commentsCount(appeal.treatmentID.orEmpty())
                    .map { Pair(appeal, it) }
            }
            .subscribeOn(schedulersProvider.getIoScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = { err ->
                    errorHandler.handleError(err, { viewState.showError(it) })
                },
                onSuccess = { (appeal, messages) ->
                    viewState.applyData(appeal)

                    viewState.showMessagesButton(
                        totalMessageCount = messages.totalCount,
                        unReadMessagesCount = messages.unreadCount,
                        readOnly = appeal.treatmentStatusId !in STATUS_IDS
                    )

                    trackAppeal(appeal)
                    updateAppeal(appeal)
                }
            )
    }

    /**
     * Replacement and exchange are true only when their lists are non-null and non-empty; a null
     * list counts as false.
     */
    private fun trackAppeal(appealDetails: AppealDetailsResponseNet) {
        analytics.trackAppeal(
            statusAppeal = appealDetails.treatmentStatus,
            statusManager = isContactAvailable(appealDetails.treatmentContactStatus),
            replacement = appealDetails.sparePartSalesList?.isNotEmpty() ?: false,
            exchange = (appealDetails.exchangeSalesList?.size ?: 0) > 0,
            quantityProductsAppeal = appealDetails.treatmentList.size
        )
    }

    /**
     * Returns the launched Job. Any exception thrown inside, including a failed precondition, a
     * missing id or an error from the send request, reaches the handler. The handler shows the
     * error toast and hides file loading on Main.
     */
    private fun sendMessage(messageModel: MessageModel) = presenterScope.launch(
        CoroutineExceptionHandler { _, _ ->
            presenterScope.launch(Dispatchers.Main) {
                viewState.showToast(R.string.appeal_message_send_error)
                viewState.hideFileLoading()
            }
        } + Dispatchers.Main
    ) {
        // Only attachment messages are sent from this screen; other message types fail here and go
        // to the handler.
        require(messageModel is MessageModel.OutgoingAttachmentMessage) { "" }
        val treatmentID = currentAppeal()?.treatmentID
            ?: throw NullPointerException("Can't get treatmentID")
        val customerID = currentAppeal()?.customerID
            ?: throw NullPointerException("Can't get customerID")

        val sendResult = messagesRepository.sendAttachmentMessage(treatmentID, customerID, messageModel)
            .awaitIO()

        // A completed send can still report failure through its status. That case shows the same
        // toast as a thrown error, but loading is still hidden below.
        if (sendResult.status is SendStatus.Fail) {
            viewState.showToast(R.string.appeal_message_send_error)
        }

        viewState.hideFileLoading()
    }

    /**
     * On the first start the appeal is not loaded yet, so nothing happens. On later starts the
     * message counts are refreshed with the cached status. Errors are only logged.
     */
    override fun onStart() {
        super.onStart()

        appeal?.let {
            val treatmentId = it.treatmentID
            val statusId = appeal?.treatmentStatusId ?: return

            if (treatmentId != null) {
                compositeDisposable +=
                    messagesRepository.commentsCount(treatmentId)
                        .subscribeOn(schedulersProvider.getIoScheduler())
                        .observeOn(schedulersProvider.getMainScheduler())
                        .subscribeBy(
                            onError = { Timber.e(it) },
                            onSuccess = { messages ->
                                viewState.showMessagesButton(
                                    totalMessageCount = messages.totalCount,
                                    unReadMessagesCount = messages.unreadCount,
                                    readOnly = statusId !in STATUS_IDS
                                )
                            }
                        )
            }
        }
    }

    fun openEmail() = viewState.openEmailActivity(appeal?.treatmentContactMail.orEmpty())

    fun currentAppeal() = appeal

    /**
     * Both ids must be present; otherwise the dialog is not shown and no analytics event is sent.
     */
    fun onAddFileClick() {
        val treatmentID = appeal?.treatmentID ?: return
        val customerID = appeal?.customerID ?: return

        viewState.showAddFileDialog(treatmentID, customerID)
        analytics.trackReviewsOpened()
    }

    fun trackScreen() {
        analytics.trackPageView(PageType.AppealDetails, true)
    }

    /**
     * Only the comments anchor has an action; every other anchor type is ignored.
     */
    fun onAnchorSelected(anchorType: AnchorType) {
        when (anchorType) {
            AnchorType.COMMENTS -> openChat()
            else -> {}
        }
    }

    /**
     * The size limit is checked before the count limit, so files that break both show only the
     * size error.
     */
    fun attachFiles(files: List<File>) {
        when {
            editMessageContentBuilder.exceedsSizeLimit(files) -> {
                viewState.hideFileLoading()
                viewState.showToast(R.string.appeal_message_selector_dialog_too_big_file_error)
            }

            editMessageContentBuilder.exceedsCountLimit(files) -> {
                viewState.hideFileLoading()
                viewState.showToast(R.string.appeal_message_selector_dialog_too_many_files_error)
            }

            else -> {
                // Becomes null when there are no usable attachments or no outgoing message can be
                // built; otherwise it holds the Job from sendMessage.
                val message = editMessageContentBuilder.toAttachments(files)
                    .takeIf { editMessageContentBuilder.hasAttachments(it) }
                    ?.let {
                        editMessageContentBuilder.toOutgoingMessage(it)
                            ?.let(::sendMessage)
                    }

                // No send was started, so nothing else will clear the file loading indicator.
                if (message == null) {
                    viewState.hideFileLoading()
                }
            }
        }
    }

    /**
     * Does nothing before the appeal loads. After that, missing ids are passed as empty strings,
     * and the read-only flag follows the same rule as the messages button.
     */
    fun openChat() {
        appeal ?: return
        val appealId = appeal?.treatmentID
        val customerId = appeal?.customerID.orEmpty()

        router.navigateTo(
            screens.toAppealChatScreen(
                appealId = appealId.orEmpty(),
                customerId = customerId,
                readOnly = appeal?.treatmentStatusId !in STATUS_IDS
            )
        )
    }

    /**
     * Prefixes the main phone with +7 and appends the additional phone after a comma only when it
     * is non-empty. For example, main A and extra B give "+7A,B".
     */
    fun onPhoneClick() {
        var phones = "+7" + appeal?.treatmentContactPhone
        if (!appeal?.treatmentContactAddPhone.isNullOrEmpty()) {
            phones = phones + "," + appeal?.treatmentContactAddPhone
        }

        viewState.openPhoneActivity(phones)
    }

    fun updateAppeal(response: AppealDetailsResponseNet) {
        this.appeal = response
    }

    /**
     * Navigates to the order by the appeal's sales id and UID, with the pre-order fields fixed to
     * null and an empty UID. The order is opened as inactive, with Appeals as the previous screen.
     */
    fun openOrderDetails() {
        router.navigateTo(
            screens.toOrderDetailScreen(
                orderId = appeal?.treatmentSalesID,
                preOrderId = null,
                orderUID = appeal?.treatmentSalesUID.orEmpty(),
                preOrderUID = "",
                isActive = false,
                lastScreen = PageType.Appeals
            )
        )
    }

    /**
     * Sends two analytics events, in this order, for one click.
     */
    fun onSupportClick() {
        analytics.trackSupportClick()
        analytics.trackSupportOpened()
    }

    fun onSendClick() {
        analytics.trackPersonalDataOpened()
    }

    fun onExchangeShown() {
        analytics.trackAppealExchangeShown()
    }

    fun onExchangeHidden() {
        analytics.trackAppealExchangeHidden()
    }

    fun onCloseClick() {
        analytics.trackCloseClick()
    }

    fun onTitleChanged(title: String) {
        analytics.trackTitle(title)
    }

    /**
     * Leaving the messages screen also records two events, exit first and then closed.
     */
    fun onMessagesScreenLeft() {
        analytics.trackMessagesExit()
        analytics.trackMessagesClosed()
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Moxy calls this on the first attach only, so the details load once per presenter; later
     * starts refresh only the counts.
     */
    override fun onFirstViewAttach() {
        loadAppealDetails()
    }
}
