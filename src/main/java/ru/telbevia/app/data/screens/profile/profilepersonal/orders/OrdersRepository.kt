/*
 * Wraps ApiService's order endpoints in RxJava streams for the profile orders screens: listing
 * orders, loading one order's detail, building a payment link, cancelling, refunding, rescheduling
 * services and editing favorites. Most flows start with loadOrderDetail and turn the returned
 * detail into the body of a second request, so the detail fields decide what gets paid or
 * refunded. Each network call is subscribed on the IO scheduler from SchedulersProvider. Refund
 * requests pass through groupReturns, which merges returns per order id and uses adjustPayments to
 * re-sum a lone payment. In the shown code, PreferenceStorage is written only by
 * removeFromFavorites, which edits the local favorites list.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.orders

import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.global.mappers.MyOrdersMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.OrderCancelContract
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.orders.GetPaymentLinkContract
import ru.telbevia.app.data.global.network.model.orders.GetServiceQuotaRequest
import ru.telbevia.app.data.global.network.model.orders.GetServiceQuotaRequestV3
import ru.telbevia.app.data.global.network.model.orders.MyOrders
import ru.telbevia.app.data.global.network.model.orders.MyOrdersRequestBody
import ru.telbevia.app.data.global.network.model.orders.MyOrdersShortRequestBody
import ru.telbevia.app.data.global.network.model.orders.OrderDetailRequestBody
import ru.telbevia.app.data.global.network.model.orders.OrderPaymentStatusContract
import ru.telbevia.app.data.global.network.model.orders.OrderRefundContract
import ru.telbevia.app.data.global.network.model.orders.OrderRefundDetailContract
import ru.telbevia.app.data.global.network.model.orders.UpdatePassOrderServiceDateRequest
import ru.telbevia.app.data.global.network.model.quotes.ServiceQuotaNetModel
import ru.telbevia.app.data.global.network.model.quotes.ServiceQuotaNetModelV3
import ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund.CancelResult
import ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund.RefundModel
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreimpl.network.exception.ApiException
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureObserver

/**
 * Keeps no mutable state of its own. profile supplies the client email and phone for payment
 * links, prefs backs the local favorites list, featureObserver picks the cancel endpoint, and
 * errorHandler turns failures into messages for the service quota calls.
 */
class OrdersRepository(
    private val prefs: PreferenceStorage,
    private val apiService: ApiService,
    private val schedulersProvider: SchedulersProvider,
    private val myOrdersMapper: MyOrdersMapper,
    private val profile: ProfileGlobal,
    private val featureObserver: FeatureObserver,
    private val errorHandler: ErrorHandler,
) {

    /**
     * Sends both ids in one searchData block, so a caller chooses the lookup by passing null for
     * the id it does not want, as getPaymentLink does. The request is subscribed on the IO
     * scheduler here, so every caller chaining on it gets that scheduler for the detail request.
     */
    private fun loadOrderDetail(
        orderUID: String?,
        preOrderUID: String?,
    ) = apiService.getOrderDetailAxws(
        OrderDetailRequestBody(
            searchData = OrderDetailRequestBody.SearchData(
                orderUID = orderUID,
                preOrderUID = preOrderUID,
            )
        )
    )
        .subscribeOn(schedulersProvider.getIoScheduler())

    // A single payment gets the summed amount of the original and the merged items
    private fun adjustPayments(
        payments: List<OrderRefundContract.Request.Payment>?,
        originalList: List<OrderRefundContract.Request.Item>?,
        secondaryList: List<OrderRefundContract.Request.Item>?,
    ): List<OrderRefundContract.Request.Payment> {
        // A null payment list gives an empty list, so the merged return carries no payments at
        // all.
        if (payments == null) return emptyList()
        // Only the one-payment case is recomputed. With original items of 100 and 50 and merged
        // items of 30, the payment becomes 180. With two or more payments the list comes back
        // unchanged, so the merged items' amounts are added to none of them.
        if (payments.size == 1) {
            val payment = payments.firstOrNull()
            if (payment != null) {
                val originalListSum = originalList?.map { it.amount }?.sum() ?: 0f
                val secondaryListSum = secondaryList?.map { it.amount }?.sum() ?: 0f
                return listOf(
                    payment.copy(
                        paymentAmount = originalListSum + secondaryListSum
                    )
                )
            }
            // Reached only when the single element of the list is null.
            return emptyList()
        } else return payments
    }

    // Merges returns with the same order id into one return
    private fun groupReturns(list: List<OrderRefundContract.Request.Return>): List<OrderRefundContract.Request.Return> {
        val resultList = mutableListOf<OrderRefundContract.Request.Return>()

        // groupedDict keeps the first return seen for each order id. Later returns with that id
        // add only their items to dictAdditionalItems, so their payments and other fields are
        // dropped.
        val groupedDict = hashMapOf<String, OrderRefundContract.Request.Return>()
        val dictAdditionalItems = hashMapOf<String, List<OrderRefundContract.Request.Item>>()

        list.forEach {
            val key = it.orderId

            // Returns without an order id are skipped and do not appear in the result.
            if(key == null) return@forEach

            if(!groupedDict.containsKey(key)) {
                groupedDict[key] = it
            } else {
                if(dictAdditionalItems.containsKey(key)) {
                    // Appends to a copy of the items gathered so far and stores the copy back. A
                    // null items list adds nothing.
                    val items = dictAdditionalItems[key]?.toMutableList() ?: mutableListOf()
                    items.addAll(it.items ?: mutableListOf())
                    dictAdditionalItems[key] = items.toList()
                } else {
                    val items = mutableListOf<OrderRefundContract.Request.Item>()
                    items.addAll(it.items ?: emptyList())
                    dictAdditionalItems[key] = items
                }
            }
        }

        // The result follows the hash map's iteration order, not the input order. For each key the
        // first return's items come first, then the merged ones. adjustPayments gets the two lists
        // separately so it can sum both.
        groupedDict.forEach { (key, orderReturn) ->
            val items = mutableListOf<OrderRefundContract.Request.Item>()
            items.addAll(orderReturn.items ?: mutableListOf())
            val secondaryItems = dictAdditionalItems[key]
            secondaryItems?.let { items.addAll(it) }

            val returnItem = orderReturn.copy(
                payments = adjustPayments(
                    payments = orderReturn.payments,
                    originalList = orderReturn.items,
                    secondaryList = dictAdditionalItems[key]
                ),
                items = items.toList()
            )
            resultList.add(returnItem)
        }

        return resultList
    }

    /**
     * Maps the raw detail through myOrdersMapper. Request errors pass through to the subscriber
     * unchanged.
     */
    fun getOrderDetail(orderUID: String?, preOrderUID: String?): Single<OrderDetailModel> {
        return loadOrderDetail(orderUID, preOrderUID)
            .map { myOrdersMapper.mapOrderDetail(it) }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun getOrders(phone: String, email: String): Single<MyOrders> {
        // Sends two client ids in one request: the phone without its first character, so "+71234"
        // goes out as "71234", and the email unchanged.
        val clientIds = listOf(
            MyOrdersRequestBody.ClientId(
                idType = "Phone",
                idValue = phone.drop(1)
            ),
            MyOrdersRequestBody.ClientId(
                idType = "Email",
                idValue = email
            )
        )

        return apiService.getOrdersAxws(MyOrdersRequestBody(clientIdList = clientIds))
            .map { myOrdersMapper.mapMyOrders(it) }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Looks up orders by phone only, with the same first-character drop as getOrders, and asks for
     * at most 10 orders through the limit field.
     */
    fun getOrdersShort(phone: String): Single<MyOrders> {
        val clientIds = listOf(
            MyOrdersShortRequestBody.ClientId(
                idType = "Phone",
                idValue = phone.drop(1)
            )
        )

        return apiService.getOrdersShortAxws(
            MyOrdersShortRequestBody(
                clientIdList = clientIds,
                orders = MyOrdersShortRequestBody.Orders(limit = 10),
            )
        )
            .map { myOrdersMapper.mapShortMyOrders(it) }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun getPaymentLink(
        page: String,
        orderUID: String?,
        preOrderUID: String?,
    ): Single<String> {
        // When both ids are equal, including when both are null, the order is first looked up by
        // preOrderUID. If that lookup fails, either with requestIsSuccess false or with an error
        // signal, it falls back to the lookup by orderUID. leftSingle is subscribed only on that
        // fallback path.
        val orderDetail = if (orderUID == preOrderUID) {
            val leftSingle = loadOrderDetail(
                orderUID = orderUID,
                preOrderUID = null
            )
            val rightSingle = loadOrderDetail(
                orderUID = null,
                preOrderUID = preOrderUID
            )

            rightSingle
                .flatMap { rightModel ->
                    if (rightModel.requestIsSuccess) {
                        Single.just(rightModel)
                    } else {
                        leftSingle
                    }
                }
                .onErrorResumeNext(leftSingle)
                .observeOn(schedulersProvider.getIoScheduler())
        } else {
            // Different ids are sent together in a single lookup.
            loadOrderDetail(
                orderUID = orderUID,
                preOrderUID = preOrderUID
            ).observeOn(schedulersProvider.getIoScheduler())
        }

        return orderDetail
            .flatMap { detail ->
                val email = profile.email
                val phone = profile.phone
                val client = GetPaymentLinkContract.Request.Client(
                    email = email,
                    phone = phone
                )

                // Each distinct serviceOrderID among the services becomes its own order in the
                // payment request. That order keeps the amount of the first service with that id,
                // because distinctBy drops the later ones.
                val servicesForAll = detail.listServicesForAll ?: emptyList()

                val orders = servicesForAll
                    .distinctBy { it.serviceOrderID }
                    .map {
                        GetPaymentLinkContract.Request.Order(
                            orderId = it.serviceOrderID,
                            receipt = GetPaymentLinkContract.Request.Receipt(
                                client = client,
                                totalPay = it.serviceAmountToPay,
                            )
                        )
                    }
                    .toMutableList()

                // The main order carries the amount to pay and the loyalty card with its bonus
                // amount. The bonus falls back to 0 when total is missing, and an absent orderId
                // is sent as an empty string.
                val mainOrder = GetPaymentLinkContract.Request.Order(
                    orderId = detail.orderId.orEmpty(),
                    receipt = GetPaymentLinkContract.Request.Receipt(
                        client = client,
                        totalPay = detail.total?.amountToPay,
                        loyalty = GetPaymentLinkContract.Request.Loyalty(
                            card = detail.loyaltyCardId,
                            bonus = detail.total?.bonusAmount ?: 0f
                        )
                    )
                )

                // Inserted at index 0, so the main order always comes before the service orders.
                orders.add(0, mainOrder)

                // orderUID prefers the detail's orderUID, then its preOrderUID, then an empty
                // string. Totals fall back to 0 when the detail has no total.
                val request = GetPaymentLinkContract.Request(
                    page = page,
                    orderUID = detail.orderUID ?: detail.preOrderUID.orEmpty(),
                    data = GetPaymentLinkContract.Request.Data(
                        orders = orders,
                        totals = GetPaymentLinkContract.Request.Totals(
                            totalPay = detail.total?.amountToPayTotal ?: 0f,
                            bonus = detail.total?.bonusAmount ?: 0f
                        )
                    ),
                )

                // Only transactionUrl is emitted; the other fields of the response are dropped.
                apiService.getPaymentLink(request)
                    .map { it.transactionUrl }
            }.subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun getPaymentStatus(transactionId: String): Single<OrderPaymentStatusContract.Response> {
        return apiService.getPaymentStatus(OrderPaymentStatusContract.Request(internalTransactionId = transactionId))
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun getRefundInfo(
        orderUID: String,
        preOrderUID: String?,
        claimIDs: List<String>,
    ): Single<RefundModel> {
        // The order detail supplies the products and services that the claim items are matched
        // against. The refund-info request starts only after the detail arrives, and a failed
        // detail lookup ends the Single with that error.
        return loadOrderDetail(orderUID, preOrderUID)
            .flatMap { detail ->
                val position = detail.listProducts ?: emptyList()

                val servicesForAll = detail.listServicesForAll ?: emptyList()

                apiService.getOrderRefundInfo(
                    OrderRefundDetailContract.Request(
                        claimIds = claimIDs.map { OrderRefundDetailContract.Request.ClaimId(claimId = it) }
                    )
                ).map {
                    // A response error is thrown inside map, so the Single ends with this
                    // ApiException instead of emitting a model.
                    it.error?.let { error ->
                        throw ApiException(
                            message = error.getMessage(),
                        )
                    }

                    // The header date comes from the first claim. The total sums all claim amounts
                    // in Double before narrowing to Float, so claims of 10.5 and 4.5 give 15.0.
                    RefundModel(
                        titleDate = it.claims.firstOrNull()?.createdDT,
                        returnAmount = it.claims.sumOf { refund -> refund.amount.toDouble() }.toFloat(),
                        refunds = it.claims.map { refund ->
                            val products = refund.orders.map { order ->
                                order.items.mapNotNull { item ->
                                    position
                                        .find { product -> product.itemId == item.itemId }
                                        ?.let { product ->
                                            RefundModel.Product(
                                                imageURL = product.urlImage,
                                                description = product.itemName,
                                                amount = item.amount,
                                                size = product.itemSize.orEmpty(),
                                                id = product.itemId,
                                                quantity = item.qty.toInt(),
                                            )
                                        }
                                }
                            }.flatten()

                            // Service matches use serviceItemId and always show quantity 1,
                            // whatever the claim item's quantity is.
                            val existedServices = refund.orders.flatMap { order ->
                                order.items.mapNotNull { item ->
                                    servicesForAll.find { it.serviceItemId == item.itemId }?.let { service ->
                                        RefundModel.Service(
                                            description = service.serviceItemName,
                                            amount = item.amount,
                                            quantity = 1,
                                            id = service.serviceItemId.orEmpty()
                                        )
                                    }
                                }
                            }

                            // A null or empty statusNameSite falls back to statusName, and a
                            // missing color falls back to the fixed hex literal.
                            RefundModel.Refund(
                                products = products,
                                services = existedServices,
                                statusTitle = refund.statusNameSite.takeIf { !it.isNullOrEmpty() } ?: refund.statusName,
                                statusColorHex = refund.statusColorHEX ?: "#14AD98",
                                returnAmount = refund.amount,
                            )
                        }
                    )
                }
            }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun refundOrder(
        orderUID: String?,
        preOrderUID: String?,
        reasonId: String?,
        name: String,
        description: String?,
    ): Single<CancelResult> {
        // Errors from the detail lookup are not turned into a CancelResult. The onErrorReturn
        // below wraps only the doRefund call, so a failed lookup ends the Single with an error.
        return loadOrderDetail(
            orderUID = orderUID,
            preOrderUID = preOrderUID
        ).flatMap { detail ->
            val returns = mutableListOf<OrderRefundContract.Request.Return>()

            // Every payment built below uses this one payment type, for products and services
            // alike.
            val paymentType = detail.paymentTypeFromBill

            val position = detail.listProducts ?: emptyList()

            if (position.isNotEmpty()) {
                // Products without an inventTransId, or with a null or non-positive price, are
                // left out. An item's amount is the product's price, not the price times
                // itemCount.
                val items = position.mapNotNull { product ->
                    val inventTransID = product.inventTransId ?: return@mapNotNull null

                    OrderRefundContract.Request.Item(
                        itemId = product.itemId,
                        inventTransId = inventTransID,
                        quantity = product.itemCount.toInt(),
                        amount = product.price?.takeIf { it > 0f } ?: return@mapNotNull null,
                    )
                }

                // Sums in Double, then narrows. For prices 10, 20 and 0, the product priced 0 is
                // already gone, leaving 2 items and a total of 30.
                val totalSum = items.sumOf { it.amount.toDouble() }.toFloat()

                val refundProduct = OrderRefundContract.Request.Return(
                    orderId = detail.orderId,
                    preOrderId = detail.preOrderId,
                    businessUnit = detail.businessUnit,
                    inventSite = detail.inventSite,
                    payments = listOf(
                        OrderRefundContract.Request.Payment(
                            paymentType = paymentType,
                            paymentAmount = totalSum
                        )
                    ),
                    items = items,
                )

                // The product return is kept only when at least one item survived and the total is
                // positive.
                if (items.isNotEmpty() && totalSum > 0f) {
                    returns.add(refundProduct)
                }
            }

            val servicesForAll = detail.listServicesForAll ?: emptyList()

            if (servicesForAll.isNotEmpty()) {
                // Each service becomes its own return under its serviceOrderID. That return has
                // one payment and one item of quantity 1, both using serviceAmount.
                servicesForAll.forEach { service ->
                    val amount = service.serviceAmount

                    // Services without an item id or an inventTransId are skipped.
                    val serviceId = service.serviceItemId ?: return@forEach
                    val inventTransId = service.serviceInventTransId ?: return@forEach

                    val payment = OrderRefundContract.Request.Payment(
                        paymentType = paymentType,
                        paymentAmount = amount,
                    )
                    val item = OrderRefundContract.Request.Item(
                        itemId = serviceId,
                        inventTransId = inventTransId,
                        quantity = 1,
                        amount = amount,
                    )
                    val refundService = OrderRefundContract.Request.Return(
                        orderId = service.serviceOrderID,
                        preOrderId = detail.preOrderId,
                        businessUnit = detail.businessUnit,
                        inventSite = detail.inventSite,
                        payments = listOf(payment),
                        items = listOf(item),
                    )

                    // Services with a zero or negative amount are not refunded. Because
                    // groupReturns merges by order id, a service whose serviceOrderID equals
                    // detail.orderId is folded into the product return, and its amount is added to
                    // that return's single payment.
                    if (amount > 0f) returns.add(refundService)
                }
            }

            // A given reasonId is sent as the claim reason. Without one, the name and description
            // are joined: name "Other" with a null description gives "Other - ".
            val requestData = OrderRefundContract.Request(
                claimReason = reasonId ?: "$name - ${description ?: ""}",
                returns = groupReturns(returns),
            )

            apiService.doRefund(requestData).map {
                // A response without errorDescription counts as a finished refund. Otherwise the
                // description becomes an ApiException with the fixed code -9999. Failures of the
                // doRefund call itself become CancelResult.Error through onErrorReturn.
                val result = if (it.errorDescription == null) {
                    CancelResult.Done(
                        isRefund = true
                    )
                } else {
                    CancelResult.Error(ApiException(it.errorDescription.getMessage(), -9999))
                }
                result
            }.onErrorReturn { e ->
                CancelResult.Error(throwable = e)
            }
        }.subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * A response with requestStatus false becomes an ApiException carrying requestInfo. A
     * successful response is emitted whole.
     */
    fun saveStoragePassDataQuota(request: UpdatePassOrderServiceDateRequest): Single<*> {
        return apiService.saveServiceDataForSalesOrder(request)
            .flatMap {
                if (it.requestStatus) Single.just(it)
                else Single.error(ApiException(it.requestInfo))
            }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Only calls the server. Unlike removeFromFavorites, it does not touch the local favorites
     * list in prefs.
     */
    fun addToFavorites(productId: String?, articul: String?): Completable {
        return apiService.addToFavorites(productId, articul)
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Passes the call through, adding only the IO scheduler.
     */
    fun getServiceDates(serviceType: String, serviceId: String) =
        apiService.getServiceDates(serviceType, serviceId)
            .subscribeOn(schedulersProvider.getIoScheduler())

    fun setServiceTime(timeId: String, date: String, serviceId: String, serviceType: String) =
        apiService.setServiceTime(timeId, date, serviceId, serviceType)
            .subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * Only the quota's date, id and time are filled in; the seven other fields of the pass quota
     * request are sent as null. On success requestInfo is emitted, and on failure it becomes the
     * ApiException message.
     */
    fun updateOrderDate(
        orderUID: String,
        orderType: String,
        serviceQuota: ServiceQuotasModel.ServiceQuota,
    ): Single<*> {
        return apiService.saveServiceDataForSalesOrder(
            UpdatePassOrderServiceDateRequest(
                orderType = orderType,
                orderUID = orderUID,
                serviceData = UpdatePassOrderServiceDateRequest.PassQuotaServiceRequest(
                    serviceQuota.serviceDate,
                    serviceQuota.serviceId,
                    serviceQuota.serviceTime,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            )
        )
            .flatMap {
                if (it.requestStatus) Single.just(it.requestInfo)
                else Single.error(ApiException(it.requestInfo))
            }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun cancelOrder(
        clientIDPhoneValue: String,
        orderUID: String?,
        preOrderUID: String?,
        orderType: String?,
        name: String,
        reason: String?,
    ): Single<CancelResult> {
        // Reads the CANCEL_ORDER_LEGACY config once through take(1). Single.fromObservable signals
        // NoSuchElementException if the observable completes without a value. Errors from this
        // read are not caught by the onErrorReturn below, which wraps only the chosen cancel call.
        return Single.fromObservable(
            featureObserver.observeFeatureConfig(Feature.CANCEL_ORDER_LEGACY).take(1)
        ).flatMap { featureData ->
            when {
                // When the feature is enabled, the legacy endpoint is used. Only requestStatus
                // false gives an error, so a null status counts as Done.
                featureData.isEnabled -> {
                    apiService.cancelOrder(orderUID, preOrderUID, orderType.orEmpty(), name, reason)
                        .map {
                            if (it.requestStatus == false) {
                                CancelResult.Error(ApiException(it.message.orEmpty()))
                            } else {
                                CancelResult.Done()
                            }
                        }
                }
                else -> {
                    // Empty ids are sent as null. orderType is passed as cancelReasonID, name as
                    // cancelReason, and reason as the description, with null reason sent as empty.
                    apiService.cancelOrderAxws(
                        OrderCancelContract.Request(
                            clientIDPhoneValue = clientIDPhoneValue,
                            preOrderUID = if (preOrderUID.isNotNullOrEmpty()) preOrderUID else null,
                            orderUID = if (orderUID.isNotNullOrEmpty()) orderUID else null,
                            cancelReasonID = orderType,
                            cancelReason = name,
                            cancelReasonDescription = reason.orEmpty(),
                        )
                    )
                        .map {
                            // A response error decides the result first: business errors become
                            // BusinessError with their message, and any other error becomes
                            // CancelResult.Error. Without an error, only requestStatus true means
                            // Done; false or null becomes BusinessError with the response message.
                            it.error?.let { error ->
                                when (error.isBusiness()) {
                                    true -> CancelResult.BusinessError(error.getMessage().orEmpty())
                                    false -> CancelResult.Error(ApiException(error.getMessage().orEmpty()))
                                }
                            } ?: run {
                                when {
                                    it.requestStatus == true -> CancelResult.Done()
                                    else -> CancelResult.BusinessError(it.message.orEmpty())
                                }
                            }
                        }
                }
            }.onErrorReturn {
                CancelResult.Error(throwable = it)
            }
        }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    fun removeFromFavorites(productId: String?, articul: String?): Completable {
        // The local change happens as soon as the method is called, before anyone subscribes to
        // the returned Completable. It stays even if the remote deletion later fails.
        val notifications = prefs.favoritesList
        // Removes only the first entry equal to productId or articul; any further matching entries
        // stay in the list.
        notifications.find { it == productId || it == articul }?.let {
            notifications.remove(it)
        }
        // Writes the edited list back to prefs, so the stored favorites reflect the removal.
        prefs.favoritesList = notifications
        // The remote deletion runs only when prefs.isLogged is set. Otherwise the call completes
        // right after the local change.
        return if (prefs.isLogged) {
            apiService.deleteFromFavorites(productId, articul)
                .subscribeOn(schedulersProvider.getIoScheduler())
        } else {
            Completable.complete()
        }
    }

    fun getOrderAvailableDates(orderType: String, orderUID: String): Single<ServiceQuotasModel> {
        // "GoodsDelivery" orders use the V3 quota endpoint and every other order type uses the
        // older one. Both branches replace a failed call with a fallback model built from the
        // error text, then check that model like a server response.
        return when (orderType) {
            "GoodsDelivery" -> apiService.getServiceQuotaV3(
                GetServiceQuotaRequestV3(
                    orderType = orderType,
                    orderUID = orderUID,
                )
            ).onErrorResumeNext { t: Throwable ->
                val message = when (val error = errorHandler.mapError(t)) {
                    is ErrorWrapper.BusinessError -> error.message
                    is ErrorWrapper.EmptyResponseError -> error.message
                    is ErrorWrapper.MessagedError -> error.message
                    else -> null
                }
                // The fallback text comes from errorHandler for business, empty-response and
                // messaged errors. Any other error kind gives an empty string.
                Single.just(ServiceQuotaNetModelV3(false, null, message.orEmpty(), null, null, null))
            }.flatMap {
                // Only a response whose message is null is mapped to quotas. Any non-null message,
                // whether from the server or from the fallback above, becomes an ApiException.
                if (it.message == null) {
                    Single.just(myOrdersMapper.mapServiceQuotasV3(it))
                } else {
                    Single.error(ApiException(it.message))
                }
            }

            else -> apiService.getServiceQuotaAxws(
                GetServiceQuotaRequest(
                    orderType = orderType,
                    orderUID = orderUID,
                )
            ).onErrorResumeNext { t: Throwable ->
                val message = when (val error = errorHandler.mapError(t)) {
                    is ErrorWrapper.BusinessError -> error.message
                    is ErrorWrapper.EmptyResponseError -> error.message
                    is ErrorWrapper.MessagedError -> error.message
                    else -> null
                }
                // The fallback is built from the same mapped error text as the V3 branch.
                Single.just(ServiceQuotaNetModel(false, message.orEmpty(), null, null, null))
            }
                .flatMap {
                    // Only a response with requestStatus true is mapped to quotas. Any other
                    // becomes an ApiException with requestInfo, or with an empty string when
                    // requestInfo is null.
                    if (it.requestStatus) {
                        Single.just(myOrdersMapper.mapServiceQuotas(it))
                    } else {
                        Single.error(ApiException(it.requestInfo ?: ""))
                    }
                }
        }.subscribeOn(schedulersProvider.getIoScheduler())
    }

    companion object
}
