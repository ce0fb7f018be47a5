/*
 * Requests claim creation for one order as soon as the first view attaches, with showLoading and
 * hideLoading around the call. On success the returned refund model is shown. On failure,
 * UiErrorHandler turns the error into a message, which is shown before the screen is asked to
 * close.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter

@InjectViewState
class RefundInfoPresenter(
    private val orderId: String,
    private val preOrderUID: String?,
    private val claimIDs: List<String>,
    private val errorHandler: UiErrorHandler,
    private val interactor: OrdersInteractor
) : BasePresenter<RefundInfoView>() {

    override fun onFirstViewAttach() {
        compositeDisposable += interactor.createClaims(orderId, preOrderUID, claimIDs)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate(::hideLoadingAfterTerminate)
            .subscribeBy(
                onError = { error ->
                    errorHandler.handleError(error, { message ->
                        viewState.showError(message)
                        // close is issued after showError, so the view receives the message before
                        // it is told to close.
                        viewState.close()
                    })
                },
                onSuccess = { model ->
                    viewState.showData(model)
                }
            )
    }

    /**
     * Passed to doAfterTerminate, so loading is hidden after both success and error.
     */
    private fun hideLoadingAfterTerminate() = viewState.hideLoading()
}
