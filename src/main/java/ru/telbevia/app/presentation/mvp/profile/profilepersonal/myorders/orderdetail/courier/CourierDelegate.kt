/*
 * Fetches an order's courier delivery status and turns it into view commands. onOrderIdSet must
 * run first to store the id. retryRequest and refreshStatus then fetch on IO, store the result in
 * status on Main and pick a view command from it. callCourier later reads that stored status for
 * the phone number.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.courier

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.orders.delivery.DeliveryStatusNetModule
import ru.telbevia.app.domain.screens.profile.profilepersonal.delivery.StatusDeliveryUseCase
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.validators.applyMask
import ru.telbevia.app.presentation.global.validators.normalizePhone
import ru.telbevia.app.presentation.utills.extension.isBlankOrZero
import ru.telbevia.app.presentation.utills.extension.isNullOrZero

class CourierDelegate(private val statusDeliveryUseCase: StatusDeliveryUseCase) :
    BasePresenter<CourierContract.View>() {

    companion object {

        // HTTP codes meaning that no courier has been assigned yet
        private val NOT_SELECTED_ERROR_CODES = listOf(400, 422, 499)
    }

    private var orderId: String? = null
    private var status: DeliveryStatusNetModule? = null

    /**
     * HTTP codes listed above mean no courier is assigned yet; any other HTTP code or non-HTTP
     * failure shows the generic delivery error.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            when (throwable.code()) {
                in NOT_SELECTED_ERROR_CODES -> viewState.showDeliveryErrorInfo(R.string.order_detail_courier_not_selected)
                else -> viewState.showDeliveryError()
            }
        } else {
            viewState.showDeliveryError()
        }
    }

    private suspend fun handleStatus(statusDeliveryModule: DeliveryStatusNetModule) =
        withContext(Dispatchers.Main) {
            with(statusDeliveryModule) {
                when {
                    // A known estimated time wins over the queue number, and the phone is passed
                    // unformatted here, or "" when absent.
                    estimatedTime != null -> viewState.showDateAndCourierInfo(
                        R.string.order_detail_courier_time_title,
                        driverPhone ?: "",
                        estimatedTime
                    )
                    !queueNumber.isNullOrZero() && !driverPhone.isBlankOrZero() -> viewState.showDateAndCourierInfo(
                        R.string.order_detail_courier_queue_title,
                        driverPhone?.normalizePhone()?.applyMask("+\$1 (\$2) \$3 \$4 \$5") ?: "",
                        "${queueNumber}й"
                    )
                    else -> viewState.showDeliveryError()
                }
            }
        }

    private fun requestStatus() {
        viewState.showCourierInfoLoading()
        val scope = presenterScope
        // The handler relaunches on Main because it may run on the failing IO thread, so
        // handleError only touches viewState on Main.
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    handleError(exception)
                }
            }
        ) {
            // With no order id set, fetched stays null, and the null branch below shows the
            // delivery error.
            val fetched = orderId?.let {
                statusDeliveryUseCase.fetchStatus(it)
            }
            withContext(Dispatchers.Main) {
                // Assigned on Main so that callCourier, also invoked from the view, reads the
                // latest result; a thrown fetch skips this and keeps the previous status.
                status = fetched
                status.let { currStatus ->
                    when {
                        currStatus == null -> viewState.showDeliveryError()
                        currStatus.errorMessage != null -> viewState.showDeliveryErrorInfo(currStatus.errorMessage)
                        else -> handleStatus(currStatus)
                    }
                }
            }
        }
    }

    fun hideRequestButton() = viewState.hideCourierInfoRequestButton()

    /**
     * Before any successful fetch, or when the status has no driver phone, this shows the delivery
     * error instead of dialing.
     */
    fun callCourier() =
        status?.driverPhone.let {
            if (it != null) viewState.navigateToPhoneCall(it.normalizePhone().applyMask())
            else viewState.showDeliveryError()
        }

    fun retryRequest() = requestStatus()

    fun refreshStatus() = requestStatus()

    fun onOrderIdSet(orderId: String) {
        this.orderId = orderId
        viewState.showCourierInfoRequestButton()
    }
}
