/*
 * Loads the dates for one service when the first view attaches, and later submits a chosen time
 * for that service. Both requests go into the shared compositeDisposable. Each shows its loader
 * when subscribed and hides it in doFinally, so the loader goes away on success and on error
 * alike. Errors pass through UiErrorHandler, which turns them into text for showError.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter

@InjectViewState
class FilterDatePresenter(
    private val serviceId: String,
    private val serviceType: String,
    private val errorHandler: UiErrorHandler,
    private val interactor: OrdersInteractor
) : BasePresenter<FilterDateView>() {

    override fun onFirstViewAttach() {
        getServiceDates()
    }

    private fun getServiceDates() {
        // A null available list becomes an empty list, not an error. For example, three dates
        // where one has empty times give the view two entries.
        compositeDisposable += interactor.getServiceDates(serviceType, serviceId)
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { error -> errorHandler.handleError(error, { viewState.showError(it) }) },
                onSuccess = {
                    // Only dates that still have selectable time slots are shown
                    viewState.applyData(it.available?.filter { it.times.isNotEmpty() }
                        ?: listOf())
                }
            )
    }

    /**
     * Only timeId and date come from the caller, while serviceId and serviceType are fixed at
     * construction. On success the view is only told serviceUpdateSuccess, and the dates are not
     * reloaded here.
     */
    fun setServiceTime(timeId: String, date: String) {
        compositeDisposable += interactor.setServiceTime(timeId, date, serviceId, serviceType)
            .doOnSubscribe { viewState.showApplyLoading() }
            .doFinally { viewState.hideApplyLoading() }
            .subscribeBy(
                onError = { error -> errorHandler.handleError(error, { viewState.showError(it) }) },
                onSuccess = { viewState.serviceUpdateSuccess() }
            )
    }
}
