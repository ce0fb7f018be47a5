/*
 * Drives the storage pass form. When the first view attaches, it loads the last saved vehicle data
 * for the order. It keeps an editable copy of that data and a chosen pickup quota, and after every
 * edit it checks both to enable or disable saving. Save sends the quota and data for the order,
 * shows loading around the request and, on success, reports the pass and leaves the screen.
 * Property initializers run before the trailing init block, so vehicleData is already set when
 * init works out the quota.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.models.VehicleDataModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.domain.models.domain.PageType

class StoragePassPresenter(
    private val orderType: String?,
    private val orderUID: String?,
    private val pickUpDate: String?,
    private val pickUpTime: String?,
    private val pickUpTimeId: String?,
    private val errorHandler: UiErrorHandler,
    private val ordersInteractor: OrdersInteractor,
    private val analytics: Analytics,
    private val router: Router
) : BasePresenter<StoragePassContract.View>(), StoragePassContract.Presenter {

    /**
     * Stays null until a full date, time and time id are known; save does nothing while it is
     * null.
     */
    private var quota: ServiceQuotasModel.ServiceQuota?
    private var vehicleData: VehicleDataModel = VehicleDataModel()

    private fun doSave(
        orderUID: String,
        orderType: String,
        vehicleData: VehicleDataModel,
        quota: ServiceQuotasModel.ServiceQuota
    ) {
        // Loading is shown on subscribe and hidden after either completion or error. The
        // subscription is held in compositeDisposable.
        compositeDisposable += ordersInteractor.updatePassServiceDate(
            orderUID,
            orderType,
            quota,
            vehicleData
        )
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handle(it, viewState::showError, {save()}) },
                onComplete = {
                    viewState.showPassIssued()
                    onBackPressed()
                }
            )
    }

    private fun loadSavedInfo() {
        compositeDisposable += ordersInteractor
            .getStoragePassLastSavedVehicleData(orderUID ?: "")
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handle(it, viewState::showError) {loadSavedInfo()}  },
                onSuccess = {
                    applyVehicleData(it)
                    viewState.applyData(pickUpDate, pickUpTime, it)
                }
            )
    }

    // Regular plates must match the number and region formats; foreign or special ones only need a number.
    private fun isInvalid(model: VehicleDataModel) =
        (if (!model.isForeignOrSpecificVehicleNumber) {
            // Uppercasing lets lowercase input pass. A null number or region becomes empty and
            // fails. The region must be two or three digits, so "7" fails and "77" passes.
            !VEHICLE_NUMBER_REGEX.matches(model.vehicleNumber?.uppercase() ?: "") ||
                    !REGION_REGEX.matches(model.vehicleRegion?.uppercase() ?: "")
        } else model.vehicleNumber.takeIf { !it.isNullOrEmpty() } == null)
            || model.vehicleBrand.takeIf { !it.isNullOrEmpty() } == null
            || model.vehicleModel.takeIf { !it.isNullOrEmpty() } == null
            || model.responsiblePersonName.takeIf { !it.isNullOrEmpty() } == null

    private fun updateViewState(data: VehicleDataModel, quota: ServiceQuotasModel.ServiceQuota?) {
        // Save is enabled only when isInvalid is false and a quota exists.
        if (isInvalid(data) || quota == null) viewState.disableSave()
        else viewState.enableSave()
    }

    /**
     * Stores the quota, then checks it together with the stored vehicle data.
     */
    private fun applyQuota(value: ServiceQuotasModel.ServiceQuota?) {
        quota = value
        updateViewState(vehicleData, value)
    }

    /**
     * Stores the data, then checks it together with the stored quota.
     */
    private fun applyVehicleData(data: VehicleDataModel) {
        vehicleData = data
        updateViewState(data, quota)
    }

    override fun setDataConfirmed(value: Boolean) {
        // Changes only trailerAvailable, which the validity check ignores.
        applyVehicleData(vehicleData.copy(trailerAvailable = value))
    }

    override fun trackScreen() {
        analytics.trackPageView(PageType.StoragePass, true)
    }

    override fun setResponsiblePersonName(value: String) {
        applyVehicleData(vehicleData.copy(responsiblePersonName = value))
    }

    override fun setServiceQuota(date: ServiceQuotasModel.ServiceQuota) {
        applyQuota(date)
    }

    override fun setVehicleNumber(value: String) {
        applyVehicleData(vehicleData.copy(vehicleNumber = value))
    }

    override fun setForeignVehicle(value: Boolean) {
        applyVehicleData(vehicleData.copy(isForeignOrSpecificVehicleNumber = value))
    }

    override fun setVehicleBrand(value: String) {
        applyVehicleData(vehicleData.copy(vehicleBrand = value))
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Loads saved info once, for the presenter's first view.
     */
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSavedInfo()
    }

    override fun save() {
        val data = vehicleData
        // Without a quota the call ends here silently; a null order type or UID is sent as an
        // empty string.
        val quota = quota ?: return
        val orderType = orderType.orEmpty()
        val orderUID = orderUID.orEmpty()

        // Invalid data is skipped without showing an error.
        if (!isInvalid(data))
            doSave(orderUID, orderType, data, quota)

    }

    override fun setVehicleRegion(value: String) {
        applyVehicleData(vehicleData.copy(vehicleRegion = value))
    }

    override fun setVehicleModel(value: String) {
        applyVehicleData(vehicleData.copy(vehicleModel = value))
    }

    init {
        // A quota is built only when date, time and time id are all non-empty. Otherwise the form
        // starts with no quota and save disabled.
        quota = if(pickUpDate.isNullOrEmpty() || pickUpTime.isNullOrEmpty() || pickUpTimeId.isNullOrEmpty())
            null
        else ServiceQuotasModel.ServiceQuota(pickUpDate.orEmpty(), pickUpTimeId.orEmpty(), pickUpTime.orEmpty())

        // No view is attached yet, so the view state queues the resulting enable or disable
        // command.
        applyQuota(quota)
    }

    companion object {
        /**
         * Must match the whole input: one character from the first class, three digits, then two
         * more from that class.
         */
        private val VEHICLE_NUMBER_REGEX = Regex("[\u0410-\u042FA-Z]\\d{3}[\u0410-\u042FA-Z]{2}")
        private val REGION_REGEX = Regex("\\d{2,3}")
    }
}
