/*
 * Holds the cancellation reasons shown on an order's cancellation screen, lets the user pick one
 * and type text for it, and submits the cancellation. Reasons are read from initHolder on the
 * first view attach and mapped to unselected UI items. selectReason and changeReasonText replace
 * the whole list with changed copies and resend it through applyCauses. onConfirm validates the
 * choice and passes it to cancelOrder. cancelOrder either reports success at once for WEB or calls
 * ordersInteractor and maps the outcome to one of the view's success or error callbacks.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.CancellationReason
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund.CancelResult
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.CancellationReasonUi
import ru.telbevia.domain.models.domain.ProfileGlobal

@InjectViewState
class OrderCancellationCausePresenter(
    private val orderUid: String?,
    private val preOrderUid: String?,
    private val profileGlobal: ProfileGlobal,
    private val initHolder: InitHolder,
    private val uiErrorHandler: UiErrorHandler,
    private val errorHandler: ErrorHandler,
    private val ordersInteractor: OrdersInteractor,
    private val analytics: Analytics
) : BasePresenter<OrderCancellationCauseView>() {

    /**
     * Current UI state of the reasons; each change assigns a new list, which is then sent to the
     * view in full.
     */
    private var causes: List<CancellationReasonUi> = emptyList()

    override fun onFirstViewAttach() = loadCauses()

    private fun loadCauses() {
        // A missing init or a null reason list gives an empty list, so the view receives
        // applyCauses with no items instead of the call failing.
        causes = initHolder.init?.cancellationReason.orEmpty()
            .map { item ->
                item.toUi()
            }
        viewState.applyCauses(causes)
    }

    /**
     * Every reason starts unselected with no text; needInput is copied so that onConfirm can
     * decide whether text is required.
     */
    private fun CancellationReason.toUi(): CancellationReasonUi {
        return CancellationReasonUi(
            id = id,
            name = name,
            needInput = needInput,
            text = null,
            isSelected = false
        )
    }

    fun cancelOrder(id: String, name: String, text: String?, cancellationCauseType: CancellationCauseType) {
        // WEB never contacts the server and always reports a successful cancellation.
        if (cancellationCauseType == CancellationCauseType.WEB) {
            viewState.onSuccessOrderCancel(true)
            return
        }
        // The request is added to compositeDisposable from BasePresenter, and isRefund is true
        // only for REFUND. Loading shows on subscribe and hides after either success or error.
        // Stream errors go to uiErrorHandler, whose default branch shows the message and also
        // tracks it in analytics.
        compositeDisposable += ordersInteractor.submitCancellation(
            clientIDPhoneValue = profileGlobal.phone,
            orderUID = orderUid,
            preOrderUID = preOrderUid,
            reasonId = id,
            name = name,
            description = text,
            isRefund = cancellationCauseType == CancellationCauseType.REFUND
        )
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = { error ->
                    uiErrorHandler.fromThrowable(
                        throwable = error,
                        onDefault = {
                            viewState.showError(it)
                            analytics.trackTextError(it)
                        }
                    )
                },
                onSuccess = { result ->
                    when (result) {
                        is CancelResult.Done -> viewState.onSuccessOrderCancel(true)
                        is CancelResult.BusinessError -> viewState.onBusinessOrderError(result.message)
                        is CancelResult.Error -> {
                            // A CancelResult.Error is mapped again: a business error shows its
                            // message, and every other mapped error reports a failed cancellation
                            // unless the code check below matches.
                            when (val errorWrapper = errorHandler.mapError(result.throwable)) {
                                is ErrorWrapper.BusinessError -> viewState.onBusinessOrderError(errorWrapper.message)
                                is ErrorWrapper.MessagedError -> {
                                    // Only code -9999 routes the message to onMessageError; any
                                    // other code, for example 500, ends in
                                    // onSuccessOrderCancel(false).
                                    when (errorWrapper.code) {
                                        -9999 ->
                                            viewState.onMessageError(errorWrapper.message)

                                        else -> viewState.onSuccessOrderCancel(isSuccessful = false)
                                    }
                                }
                                else -> viewState.onSuccessOrderCancel(isSuccessful = false)
                            }
                        }
                    }
                }
            )
    }

    /**
     * Validates the selection before any request. Both a missing selection and an input-requiring
     * reason with null or empty text show the same not-selected error and stop.
     */
    fun onConfirm(cancellationCauseType: CancellationCauseType) {
        // firstOrNull takes the first selected item; with unique ids selectReason leaves at most
        // one item selected.
        val selected = causes.firstOrNull { it.isSelected } ?: run {
            viewState.showErrorRes(R.string.order_detail_reason_not_selected_error_message)
            return
        }

        if (selected.needInput) {
            val text = selected.text
            // Only null or empty text is rejected, so text of spaces passes this check.
            if (text.isNullOrEmpty()) {
                viewState.showErrorRes(R.string.order_detail_reason_not_selected_error_message)
                return
            }
        }

        // Typed text is sent only for reasons that need input; text stored on any other reason is
        // dropped and sent as null.
        if (selected.needInput) {
            cancelOrder(selected.id, selected.name, selected.text, cancellationCauseType)
        } else {
            cancelOrder(selected.id, selected.name, null, cancellationCauseType)
        }
    }

    /**
     * Every item whose id matches becomes selected and all others are cleared, so an unknown id
     * clears the selection.
     */
    fun selectReason(selectedItemId: String) {
        causes = causes.map { reason ->
            reason.copy(isSelected = reason.id == selectedItemId)
        }
        viewState.applyCauses(causes)
    }

    fun changeReasonText(itemId: String, changedText: String?) {
        // Returns early when the stored text already equals changedText, so repeating the same
        // value does not resend the list. For an unknown id the lookup yields null, so the method
        // returns only if changedText is also null; otherwise it resends an unchanged list.
        if (causes.firstOrNull { it.id == itemId }?.text == changedText) return
        causes = causes.map { reason ->
            if (reason.id == itemId) reason.copy(text = changedText)
            else reason
        }
        viewState.applyCauses(causes)
    }
}
