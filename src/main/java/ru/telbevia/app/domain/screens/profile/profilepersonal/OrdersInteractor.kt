/*
 * Turns user actions on orders into OrdersRepository calls and returns the resulting Rx streams,
 * each switched to the main scheduler from SchedulersProvider so subscribers receive results
 * there. Beyond passing arguments through, it chooses between refund and cancellation, falls back
 * between pre-order and order lookups, reduces payment status to a boolean and maps a payment
 * source to a request code. PreferenceStorage is shared by the pass methods: updatePassServiceDate
 * writes vehicle data for each order after the server save, and getStoragePassLastSavedVehicleData
 * reads that data back.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal

import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.orders.UpdatePassOrderServiceDateRequest
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.domain.global.models.VehicleDataModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentContract
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.localstorage_api.PassStorageLocalData
import ru.telbevia.localstorage_api.PreferenceStorage

class OrdersInteractor(
    private val repository: OrdersRepository,
    private val schedulers: SchedulersProvider,
    private val preferenceStorage: PreferenceStorage,
) {

    private companion object

    /**
     * Goes through the repository's favorites add call; the returned Completable is only moved to
     * the main scheduler here, not subscribed.
     */
    fun addToCart(
        productId: String?,
        articul: String?,
    ): Completable =
        repository.addToFavorites(productId, articul)
            .observeOn(schedulers.getMainScheduler())

    /**
     * Builds a refund request when isRefund is true and a cancellation otherwise;
     * clientIDPhoneValue reaches only the cancel request, and the shared observeOn applies to
     * whichever branch is built.
     */
    fun submitCancellation(
        clientIDPhoneValue: String,
        orderUID: String?,
        preOrderUID: String?,
        reasonId: String,
        name: String,
        description: String?,
        isRefund: Boolean,
    ) =
        if (isRefund) {
            repository.refundOrder(
                orderUID,
                preOrderUID,
                reasonId,
                name,
                description,
            )
        } else {
            repository.cancelOrder(
                clientIDPhoneValue,
                orderUID,
                preOrderUID,
                reasonId,
                name,
                description,
            )
        }.observeOn(schedulers.getMainScheduler())

    fun removeFromCart(
        productId: String?,
        articul: String?,
    ): Completable =
        repository.removeFromFavorites(productId, articul)
            .observeOn(schedulers.getMainScheduler())

    /**
     * The repository expects orderType before orderUID, so the arguments are swapped relative to
     * this signature.
     */
    fun fetchOrderInfo(orderUID: String, orderType: String) =
        repository.getOrderAvailableDates(orderType, orderUID)
            .observeOn(schedulers.getMainScheduler())

    /**
     * The when compares orderUID with preOrderUID by equality. For equal ids, such as both "A",
     * the preOrderUID-only lookup runs first, and a response with requestIsSuccess false or an
     * error switches to the orderUID-only lookup. Two nulls also count as equal.
     */
    fun getOrderDetail(
        orderUID: String?,
        preOrderUID: String?,
    ): Single<OrderDetailModel> {
        return when (orderUID) {
            preOrderUID -> {
                val orderDetail = repository.getOrderDetail(
                    orderUID = orderUID,
                    preOrderUID = null,
                )

                repository.getOrderDetail(
                    orderUID = null,
                    preOrderUID = preOrderUID,
                ).flatMap { if (it.requestIsSuccess) Single.just(it) else orderDetail }
                    .onErrorResumeNext(orderDetail)
                    .observeOn(schedulers.getMainScheduler())
            }
            else -> {
                // Different ids are sent together in one request, with no fallback.
                repository.getOrderDetail(
                    orderUID = orderUID,
                    preOrderUID = preOrderUID,
                ).observeOn(schedulers.getMainScheduler())
            }
        }
    }

    fun findOrdersByContact(
        phone: String,
        email: String,
    ) =
        repository.getOrders(phone, email).observeOn(schedulers.getMainScheduler())

    fun getOrderDetailsBySource(source: OrderPaymentContract.Source, orderUID: String?, preOrderUID: String?) =
        repository.getPaymentLink(
            when (source) {
                // The when has no else, so it compiles only while it covers every Source constant;
                // the code string is the first argument of the payment link request.
                OrderPaymentContract.Source.ORDERS -> "order"
                OrderPaymentContract.Source.DETAILS -> "order_detail"
            },
            orderUID,
            preOrderUID,
        ).observeOn(schedulers.getMainScheduler())

    /**
     * Emits true only for status 2, and any error becomes false, so callers cannot tell a failed
     * request from another status.
     */
    fun getPaymentStatus(transactionId: String) =
        repository.getPaymentStatus(transactionId)
            .map { it.status == 2 }
            .onErrorReturn { false }
            .observeOn(schedulers.getMainScheduler())

    /**
     * Claim ids go to the repository's refund info request.
     */
    fun createClaims(orderId: String, preOrderUID: String?, claimIDs: List<String>) =
        repository.getRefundInfo(orderId, preOrderUID, claimIDs)
            .observeOn(schedulers.getMainScheduler())

    /**
     * fromCallable defers the storage read until subscription and runs it on the subscribing
     * thread, since no subscribeOn is set; a null from storage would end the Single with an error
     * in RxJava 2.
     */
    fun getStoragePassLastSavedVehicleData(orderUID: String) =
        Single.fromCallable {
            preferenceStorage.getPassOrderData(orderUID)
        }.map {
            with(it) {
                VehicleDataModel(
                    responsiblePersonName = responsiblePersonName,
                    isForeignOrSpecificVehicleNumber = isForeignOrSpecificVehicleNumber,
                    vehicleNumber = vehicleNumber,
                    vehicleRegion = vehicleRegion,
                    vehicleBrand = vehicleBrand,
                    vehicleModel = vehicleModel,
                    trailerAvailable = trailerAvailable,
                )
            }
        }.observeOn(schedulers.getMainScheduler())

    /**
     * Sends the quota and vehicle data to the server and ignores the response value. Only after
     * success does it save the vehicle fields, not the quota, under orderUID, where
     * getStoragePassLastSavedVehicleData later reads them; a failed request stores nothing.
     */
    fun updatePassServiceDate(
        orderUID: String,
        orderType: String,
        quota: ServiceQuotasModel.ServiceQuota,
        data: VehicleDataModel,
    ) = repository.saveStoragePassDataQuota(
        request = UpdatePassOrderServiceDateRequest(
            orderType = orderType,
            orderUID = orderUID,
            serviceData = UpdatePassOrderServiceDateRequest.PassQuotaServiceRequest(
                quota.serviceDate,
                quota.serviceId,
                quota.serviceTime,
                data.responsiblePersonName,
                data.isForeignOrSpecificVehicleNumber,
                data.vehicleNumber,
                data.vehicleRegion,
                data.vehicleBrand,
                data.vehicleModel,
                data.trailerAvailable,
            ),
        ),
    ).flatMapCompletable {
        Completable.fromAction {
            preferenceStorage.setPassOrderData(
                orderUID = orderUID,
                passStorageLocalData = PassStorageLocalData(
                    responsiblePersonName = data.responsiblePersonName,
                    isForeignOrSpecificVehicleNumber = data.isForeignOrSpecificVehicleNumber,
                    vehicleNumber = data.vehicleNumber,
                    vehicleRegion = data.vehicleRegion,
                    vehicleBrand = data.vehicleBrand,
                    vehicleModel = data.vehicleModel,
                    trailerAvailable = data.trailerAvailable,
                ),
            )
        }
    }.observeOn(schedulers.getMainScheduler())

    fun getServiceDates(serviceType: String, serviceId: String) =
        repository.getServiceDates(serviceType, serviceId)
            .observeOn(schedulers.getMainScheduler())

    fun setServiceTime(timeId: String, date: String, serviceId: String, serviceType: String) =
        repository.setServiceTime(timeId, date, serviceId, serviceType)
            .observeOn(schedulers.getMainScheduler())

    /**
     * Unlike updatePassServiceDate, this writes nothing to local storage.
     */
    fun saveServiceQuota(
        orderUID: String,
        orderType: String,
        serviceQuota: ServiceQuotasModel.ServiceQuota,
    ) = repository.updateOrderDate(orderUID, orderType, serviceQuota)
        .observeOn(schedulers.getMainScheduler())

}
