/*
 * Loads the service quotas for one order when the first view attaches and forwards them to the
 * view. showLoading fires on subscribe and hideLoading after either outcome, then the view gets
 * the quota list or the error text.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter

@InjectViewState
class FilterDateServicePresenter(
    private val orderType: String,
    private val orderUID: String,
    private val ordersInteractor: OrdersInteractor
) : BasePresenter<FilterDateServiceView>() {

    private fun getServiceQuotas() {
        // The request is added to compositeDisposable so its lifetime is bound to the presenter's
        // disposables. A null error message reaches the view as an empty string.
        compositeDisposable += ordersInteractor.fetchOrderInfo(orderUID, orderType)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate(::hideLoadingAfterTerminate)
            .subscribeBy(
                onError = { viewState.showError(it.message.orEmpty()) },
                onSuccess = { viewState.applyData(it.data) }
            )
    }

    private fun hideLoadingAfterTerminate() = viewState.hideLoading()

    override fun onFirstViewAttach() = getServiceQuotas()
}
