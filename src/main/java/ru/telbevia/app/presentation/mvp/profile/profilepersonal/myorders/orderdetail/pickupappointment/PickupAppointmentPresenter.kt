/*
 * Submits a pickup appointment for an order through OrdersInteractor and turns the outcome into
 * view commands. applyWarehouseData subscribes to the interactor's request and wraps it in
 * showProgress/hideProgress. On success it shows a success message, leaves the screen through the
 * router and then logs an analytics event. On failure it passes the error to UiErrorHandler along
 * with a display callback and a retry callback.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.pickupappointment

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter

@InjectViewState
class PickupAppointmentPresenter(
    private val router: Router,
    private val errorHandler: UiErrorHandler,
    private val interactor: OrdersInteractor,
    private val analytics: Analytics
) : BasePresenter<PickupAppointmentView>() {
    fun applyWarehouseData(
        serviceId: String,
        timeId: String,
        date: String,
        time: String,
        fullName: String,
        carNumber: String,
        carBrand: String,
        carModel: String,
        isRemote: Boolean,
        deliveryType: Int,
        isWithNotification: Boolean
    ) {
        // The second argument is always the literal "SelfDelivery" rather than a caller value,
        // while deliveryType is passed through as given. doFinally hides progress after
        // completion, error or disposal, so every showProgress gets a matching hideProgress.
        compositeDisposable += interactor.applyWarehouseData(
            serviceId,
            "SelfDelivery",
            timeId,
            date,
            time,
            fullName,
            carNumber,
            carBrand,
            carModel,
            isRemote,
            deliveryType,
            isWithNotification
        ).doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handle(it, {
                        viewState.showError(it)
                    }) {
                        // This is the retry action. It calls applyWarehouseData again with
                        // identical arguments, so each time the handler invokes it a new
                        // subscription starts with its own progress cycle.
                        applyWarehouseData(
                            serviceId,
                            timeId,
                            date,
                            time,
                            fullName,
                            carNumber,
                            carBrand,
                            carModel,
                            isRemote,
                            deliveryType,
                            isWithNotification
                        )
                    }
                },
                onComplete = {
                    viewState.showSuccess()
                    onBackPressed()
                    analytics.trackPickupAppointmentSuccess()
                }
            )
    }

    override fun onBackPressed() {
        router.exit()
    }

    companion object
}
