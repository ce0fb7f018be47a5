/*
 * Defines the contract for a storage pass form: the presenter takes field edits, a chosen service
 * quota, save and back actions, and answers through view commands for the data, loading, errors,
 * the save button and the issued pass.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.VehicleDataModel
import ru.telbevia.domain.models.data.ServiceQuotasModel

interface StoragePassContract {

    /**
     * By default each view command keeps only its latest call and replays it when a view attaches
     * again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {
        fun applyData(date: String?, time: String?, vehicleData: VehicleDataModel)
        fun showLoading()
        fun hideLoading()
        /**
         * Errors run once instead of replaying on every reattach.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showError(message: String)
        fun disableSave()
        fun enableSave()
        fun showPassIssued()
    }

    interface Presenter {
        fun setDataConfirmed(value: Boolean)
        fun onBackPressed()
        fun setResponsiblePersonName(value: String)
        fun setServiceQuota(date: ServiceQuotasModel.ServiceQuota)
        fun setVehicleNumber(value: String)
        fun setForeignVehicle(value: Boolean)
        fun setVehicleBrand(value: String)
        fun setVehicleRegion(value: String)
        fun setVehicleModel(value: String)
        fun save()
        fun trackScreen()
    }

}
