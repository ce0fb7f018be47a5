/*
 * Converts order network responses into the app's order models: the full and short order lists
 * into MyOrders, a single order into OrderDetailModel, and quota responses into
 * ServiceQuotasModel. Date strings go through parseDateTime and are split into DateOrder fields by
 * the private date helpers. Prices go through toNumber, so whole amounts become Int. Delivery and
 * service types become IconService values. Order-level service dates and times are resolved
 * through MyOrdersDatePreferenceUseCase, which reads and can remove entries in its preference
 * storage, so mapOrderDetail also changes that storage.
 */
package ru.telbevia.app.data.global.mappers

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.orders.DateOrder
import ru.telbevia.app.data.global.network.model.orders.MyOrders
import ru.telbevia.app.data.global.network.model.orders.MyOrdersResponse
import ru.telbevia.app.data.global.network.model.orders.MyOrdersShortResponse
import ru.telbevia.app.data.global.network.model.orders.OrderDetailResponse
import ru.telbevia.app.data.global.network.model.quotes.ServiceQuotaNetModel
import ru.telbevia.app.data.global.network.model.quotes.ServiceQuotaNetModelV3
import ru.telbevia.app.domain.global.enums.IconService
import ru.telbevia.app.domain.global.enums.StatusService
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.parseDateTime
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.stripHtmlTags
import ru.telbevia.domain.models.data.ServiceQuotasModel

/**
 * Applies plain text replacements in the listed order, not regular expressions. HTML non-breaking
 * spaces become spaces, and escape sequences that arrive as literal backslash text, such as a
 * backslash followed by u003d, become the characters they name. mapOrderDetail applies it to
 * product names after stripHtmlTags.
 */
fun String.sanitizeText() = this
    .replace("\\s+", " ")
    .replace("&nbsp;", " ")
    .replace("\\u00a0", " ")
    .replace("\\n", "")
    .replace("\\u003d", "=")
    .replace("\\u003c", "<")
    .replace("\\u003e", ">")
    .replace("\\u0027", "'")
    .replace("\\\"", "\"")
    .replace("\\t", " ")

/**
 * Mapper for MyOrdersData
 */
class MyOrdersMapper(private val ordersUseCase: MyOrdersDatePreferenceUseCase) {

    private companion object

    // Maps active and completed orders with identical field rules, and a null list in the response
    // stays null rather than becoming empty. Creation and bill dates keep the time with full month
    // names, while delivery, cancel and deadline dates keep the time with short month names. The
    // service date goes through the use case with the time dropped.
    fun mapMyOrders(
        netModel: MyOrdersResponse
    ): MyOrders {
        // The delivery icon is CashAndCarry whenever billDateTime is present, whatever the
        // delivery type. The image list keeps only the non-null ones among the four image URLs, so
        // it holds zero to four entries. amountToPayTotal falls back to amountToPay when it is
        // missing.
        val activeOrders: List<MyOrders.Order>? =
            netModel.activeOrders?.map { order ->
                MyOrders.Order(
                    orderId = order.orderId,
                    orderUID = order.orderUID,
                    preOrderUID = order.preOrderUID,
                    preOrderId = order.preOrderId,
                    orderStatusId = order.orderStatusId,
                    orderStatus = order.orderStatus,
                    orderCreatedDateTime = order.orderCreatedDateTime?.let { fullDateOrder(it) },
                    orderCreatedSeconds = order.orderCreatedSeconds,
                    deliveryType = order.deliveryType,
                    deliveryIcon = deliveryIcon(order.deliveryType, order.billDateTime != null),
                    deliveryName = order.deliveryName,
                    serviceDate = ordersUseCase.mapOrderDate(order),
                    serviceDateRaw = order.serviceDate,
                    totalPrice = order.totalPrice,
                    message = order.message,
                    planDeliveryDate = order.planDeliveryDate?.let { shortDateOrder(it) },
                    itemsQuantity = order.itemsQuantity,
                    serviceTime = ordersUseCase.getOrderServiceTime(order),
                    billDate = order.billDateTime?.let { fullDateOrder(it) },
                    imageLineList = listOfNotNull(
                        order.lineList?.urlImage1,
                        order.lineList?.urlImage2,
                        order.lineList?.urlImage3,
                        order.lineList?.urlImage4
                    ),
                    pickupName = order.pickupName,
                    color = order.statusColor,
                    cancelDate = order.cancelDate?.let { shortDateOrder(it) },
                    planDeliveryDateRecalc = order.planDeliveryDateRecalc?.let { shortDateOrder(it) },
                    partShipmentDate = order.partShipmentDate?.let {
                        // The partial shipment date keeps no time and has an empty raw field,
                        // unlike the fields mapped by fullDateOrder.
                        dateOrderFromString(it, TextStyle.FULL)
                    },
                    pickupDeadlineDate = order.pickupDeadlineDate?.let { shortDateOrder(it) },
                    amountToPayTotal = order.amountToPayTotal ?: order.amountToPay,
                    availableForPayment = order.availableForPayment,
                    allowTreatment = order.allowTreatment.orFalse()
                )
            }

        // Duplicates the activeOrders mapping field for field, so any change there needs the same
        // change here.
        val completedOrders: List<MyOrders.Order>? =
            netModel.completedOrders?.map { order ->
                MyOrders.Order(
                    orderId = order.orderId,
                    orderUID = order.orderUID,
                    preOrderUID = order.preOrderUID,
                    preOrderId = order.preOrderId,
                    orderStatusId = order.orderStatusId,
                    orderStatus = order.orderStatus,
                    orderCreatedDateTime = order.orderCreatedDateTime?.let { fullDateOrder(it) },
                    orderCreatedSeconds = order.orderCreatedSeconds,
                    deliveryType = order.deliveryType,
                    deliveryIcon = deliveryIcon(order.deliveryType, order.billDateTime != null),
                    deliveryName = order.deliveryName,
                    serviceDate = ordersUseCase.mapOrderDate(order),
                    serviceDateRaw = order.serviceDate,
                    totalPrice = order.totalPrice,
                    message = order.message,
                    planDeliveryDate = order.planDeliveryDate?.let { shortDateOrder(it) },
                    itemsQuantity = order.itemsQuantity,
                    serviceTime = ordersUseCase.getOrderServiceTime(order),
                    billDate = order.billDateTime?.let { fullDateOrder(it) },
                    imageLineList = listOfNotNull(
                        order.lineList?.urlImage1,
                        order.lineList?.urlImage2,
                        order.lineList?.urlImage3,
                        order.lineList?.urlImage4
                    ),
                    pickupName = order.pickupName,
                    color = order.statusColor,
                    cancelDate = order.cancelDate?.let { shortDateOrder(it) },
                    planDeliveryDateRecalc = order.planDeliveryDateRecalc?.let { shortDateOrder(it) },
                    partShipmentDate = order.partShipmentDate?.let {
                        dateOrderFromString(it, TextStyle.FULL)
                    },
                    pickupDeadlineDate = order.pickupDeadlineDate?.let { shortDateOrder(it) },
                    amountToPayTotal = order.amountToPayTotal ?: order.amountToPay,
                    availableForPayment = order.availableForPayment,
                    allowTreatment = order.allowTreatment.orFalse()
                )
            }

        return MyOrders(
            activeOrders = activeOrders,
            completedOrders = completedOrders,
            requestInfo = netModel.requestInfo,
            requestIsSuccess = netModel.requestIsSuccess
        )
    }

    // The short response has no active/completed split, so every order goes into activeOrders.
    // Fields absent from this response are set to null or false, and passing false means the
    // CashAndCarry icon is never chosen.
    fun mapShortMyOrders(
        netModel: MyOrdersShortResponse
    ): MyOrders {
        // itemsQuantity is the number of item images, and serviceTime is copied from the order
        // without going through the use case.
        val orders: List<MyOrders.Order>? =
            netModel.orders?.map { order ->
                MyOrders.Order(
                    orderId = order.orderId,
                    orderUID = order.orderUID,
                    preOrderUID = order.preOrderUID,
                    cancelDate = null,
                    preOrderId = null,
                    orderStatusId = order.orderStatusId,
                    orderStatus = order.orderStatus,
                    orderCreatedDateTime = order.orderCreatedDateTime?.let { fullDateOrder(it) },
                    orderCreatedSeconds = null,
                    deliveryType = order.typeofDelivery,
                    deliveryIcon = deliveryIcon(order.typeofDelivery, false),
                    deliveryName = order.typeofDeliveryName,
                    serviceDate = ordersUseCase.mapShortOrderDate(order),
                    serviceDateRaw = order.serviceDate,
                    totalPrice = null,
                    message = null,
                    planDeliveryDate = order.planDeliveryDate?.let { shortDateOrder(it) },
                    itemsQuantity = order.itemImageList.size,
                    serviceTime = order.serviceTime,
                    billDate = null,
                    imageLineList = order.itemImageList,
                    pickupName = order.pickupName,
                    color = order.orderStatusParameters.statusColor,
                    planDeliveryDateRecalc = null,
                    partShipmentDate = null,
                    pickupDeadlineDate = null,
                    amountToPayTotal = null,
                    availableForPayment = null,
                    allowTreatment = false
                )
            }

        // requestInfo is null and requestIsSuccess is true whatever the response contains.
        return MyOrders(
            activeOrders = orders,
            completedOrders = null,
            requestInfo = null,
            requestIsSuccess = true
        )
    }

    // Builds the order detail model. The first address line becomes address and the last becomes
    // the pick-up address, so a single address fills both. Order-level services get date and time
    // from the use case, whose methods can remove saved entries. Kotlin evaluates arguments in
    // order, so each date call runs before its time call, in the service list as well as in the
    // delivery and assembly blocks. The resolvers depend on that order.
    fun mapOrderDetail(netModel: OrderDetailResponse): OrderDetailModel {
        // Amounts go through toNumber: 12.0 becomes Int 12, 12.5 stays Float 12.5 and null becomes
        // 0. bonuses takes total.bonusAmount rounded, then the top-level bonusAmount converted
        // with toInt, then 0. alreadyPayed is amountTotal minus amountToPayTotal with missing
        // values as 0, so 1000 and 400 give Int 600. isPriorityPayment is true for exactly one
        // value of availableForPaymentPriority. deliveryAgentIntegration keeps a 1 for each
        // service whose flag is 1, dropping nulls and other values.
        return OrderDetailModel(
            orderID = netModel.orderId,
            preOrderID = netModel.preOrderId,
            orderUID = netModel.orderUID,
            preOrderUID = netModel.preOrderUID,
            address = netModel.address?.firstOrNull()?.addressLine,
            cancelDate = netModel.cancelDate?.let { shortDateOrder(it) },
            pickUpName = netModel.pickupName,
            pickupUrl = netModel.pickupUrl,
            orderStatusDate = netModel.orderStatusDate,
            orderStatusId = netModel.orderStatusId,
            pickUp = OrderDetailModel.PickUp(
                address = netModel.address?.lastOrNull()?.addressLine,
                id = netModel.pickupId
            ),
            readyForDelivery = netModel.readyForDelivery.orFalse(),
            readyForAssembly = netModel.readyForAssembly.orFalse(),
            bonusCard = netModel.loyaltyCardId,
            deliveryIcon = deliveryIcon(
                netModel.typeOfDelivery,
                cashAndCarry = netModel.billDateTime != null
            ),
            deliveryName = netModel.typeOfDeliveryName,
            payment = OrderDetailModel.Payment(
                name = netModel.paymentType ?: ""
            ),
            status = mapOrderStatus(
                orderStatusParameters = netModel.orderStatusParameters,
                orderStatus = netModel.orderStatus
            ),
            shop = OrderDetailModel.Shop(
                name = netModel.retailPickup ?: ""
            ),
            products = netModel.listProducts?.map { product ->
                OrderDetailModel.ProductOrderDetailModel(
                    articul = product.itemId,
                    productId = product.productId,
                    name = product.itemName.stripHtmlTags().sanitizeText(),
                    quantity = product.itemCount.toInt(),
                    price = toNumber(product.price),
                    totalPrice = toNumber(product.fullPrice),
                    imageUrl = product.urlImage ?: "",
                    services = product.listServices?.map { service ->
                        OrderDetailModel.OrderService(
                            orderUID = service.orderUID ?: "",
                            serviceId = service.serviceOrderID ?: "",
                            icon = serviceIcon(service.orderType),
                            name = service.serviceItemName ?: "",
                            price = toNumber(service.servicePrice),
                            quantity = service.serviceCount?.toInt() ?: 1,
                            amount = service.serviceAmount?.toInt(),
                            type = OrderDetailModel.ServiceType.findType(service.orderType),
                            date = service.serviceDate?.let {
                                // Services nested under a product take date and time straight from
                                // the response, with short month names and no saved-preference
                                // lookup. Their quantity defaults to 1 when serviceCount is null.
                                dateOrderFromString(it, TextStyle.SHORT)
                            },
                            time = service.serviceTime
                        )
                    },
                    color = product.itemColor,
                    size = product.itemSize
                )
            } ?: emptyList(),
            services = netModel.listServicesForAll?.map { service ->
                OrderDetailModel.OrderService(
                    orderUID = service.orderUID ?: "",
                    serviceId = service.serviceOrderID ?: "",
                    icon = serviceIcon(service.orderType),
                    name = service.serviceItemName,
                    price = toNumber(service.servicePrice),
                    quantity = service.serviceQuantity?.toInt() ?: 1,
                    amount = toNumber(service.serviceAmount),
                    type = OrderDetailModel.ServiceType.findType(service.orderType),
                    date = ordersUseCase.mapServiceDate(service),
                    time = ordersUseCase.resolveServiceTime(service)
                )
            } ?: emptyList(),
            amount = OrderDetailModel.Amount(
                bonuses = netModel.total?.bonusAmount?.roundToInt()
                    ?: netModel.bonusAmount?.toInt() ?: 0,
                discount = toNumber(netModel.total?.discountAmountTotal),
                total = toNumber(netModel.total?.amountTotal),
                totalToPay = toNumber(netModel.total?.amountToPayTotal),
                itemTotal = toNumber(netModel.total?.itemTotal),
                deliveryTotal = toNumber(netModel.total?.priceMainService),
                anotherServicesTotal = toNumber(netModel.total?.priceAnotherServices),
                totalItemQty = netModel.total?.totalItemQty.orZeroFloat(),
                alreadyPayed = toNumber(
                    netModel.total?.amountTotal.orZeroFloat()
                        .minus(netModel.total?.amountToPayTotal.orZeroFloat())
                )
            ),
            canCancelOrder = netModel.setCancel,
            availableForPayment = netModel.availableForPayment ?: false,
            deliveryTimeNet = OrderDetailModel.DeliveryTime(
                canSet = netModel.readyForDelivery.orFalse(),
                type = "GoodsDelivery",
                serviceId = netModel.listServicesForAll?.firstOrNull { it.orderType == "GoodsDelivery" }?.serviceItemId,
                data = ordersUseCase.resolveServiceDateByType("GoodsDelivery", netModel.listServicesForAll),
                time = ordersUseCase.resolveServiceTimeByType("GoodsDelivery", netModel.listServicesForAll)
            ),
            partShipmentDate = netModel.listServicesForAll
                ?.firstOrNull { it.partShipmentDate != null }
                ?.partShipmentDate
                ?.let { dateOrderFromString(it, TextStyle.FULL) },
            assemblyTime = OrderDetailModel.AssemblyTime(
                canSet = netModel.readyForAssembly.orFalse(),
                type = "AssemblingFurniture",
                serviceId = netModel.listServicesForAll?.firstOrNull { it.orderType == "AssemblingFurniture" }?.serviceItemId,
                data = ordersUseCase.resolveServiceDateByType("AssemblingFurniture", netModel.listServicesForAll),
                time = ordersUseCase.resolveServiceTimeByType("AssemblingFurniture", netModel.listServicesForAll)
            ),
            date = netModel.orderCreatedDateTime?.let { fullDateOrder(it) },
            planDeliveryDate = netModel.planDeliveryDate?.let { shortDateOrder(it) },
            planDeliveryDatePickup = netModel.planDeliveryDatePickup?.let { shortDateOrder(it) },
            pass = netModel.pass,
            passDate = netModel.listServicesForAll?.firstOrNull { it.orderType == "SelfDelivery" }?.serviceDate?.let {
                // passDate and passTime come from the first SelfDelivery service without
                // consulting saved preferences. In the same way, partShipmentDate comes from the
                // first service that has one, and serviceTCPhone is the first non-empty phone.
                dateOrderFromString(it, TextStyle.FULL)
            },
            passTime = netModel.listServicesForAll?.firstOrNull { it.orderType == "SelfDelivery" }?.serviceTime,
            vehicleNumber = netModel.vehicleNumber,
            vehicleRegion = netModel.vehicleRegion,
            requestInfo = netModel.requestInfo,
            requestIsSuccess = netModel.requestIsSuccess,
            billDateTime = netModel.billDateTime?.let { fullDateOrder(it) },
            discount = mapDiscount(netModel.total?.listDiscount),
            planDeliveryDateRecalc = netModel.planDeliveryDateRecalc?.let { shortDateOrder(it) },
            pickupDeadlineDate = netModel.pickupDeadlineDate?.let { shortDateOrder(it) },
            pickupStorageTimeInHrs = netModel.pickupStorageItem?.toLongOrNull(),
            returnClaim = netModel.returnClaim?.map { returnClaim ->
                OrderDetailModel.ReturnClaim(
                    returnClaimId = returnClaim.returnClaimId
                )
            } ?: emptyList(),
            setCancelServiceType = netModel.setCancelServiceType,
            businessUnit = netModel.businessUnit,
            inventSite = netModel.inventSite,
            paymentTypeFromBill = netModel.paymentTypeFromBill,
            isPriorityPayment = netModel.availableForPaymentPriority == 72,
            allowTreatment = netModel.allowTreatment.orFalse(),
            serviceTCPhone = netModel.listServicesForAll?.firstOrNull { it.serviceTCPhone.isNotNullOrEmpty() }?.serviceTCPhone,
            deliveryAgentIntegration = netModel.listServicesForAll?.mapNotNull { it.deliveryAgentIntegration }?.filter { it == 1 } ?: emptyList()
        )
    }

    // Only the first element is mapped; a null list, an empty list or a null first element gives
    // no discount, even when later elements exist.
    private fun mapDiscount(listDiscount: List<OrderDetailResponse.Total.Discount?>?): OrderDetailModel.Discount? {
        val discount = listDiscount?.getOrNull(0)
        return if (discount != null) {
            OrderDetailModel.Discount(
                name = discount.description,
                amount = toNumber(discount.discountAmount)
            )
        } else null
    }

    // milestones stays null when any link of the parameter chain is missing; otherwise each
    // milestone is mapped in order by mapStatus. The HTML text, title and colour are passed
    // through unchanged.
    private fun mapOrderStatus(orderStatusParameters: OrderDetailResponse.StatusParameters?, orderStatus: String?): OrderDetailModel.Status {
        val milestones = orderStatusParameters?.orderMilestone?.milestones?.map { milestone ->
            mapStatus(milestone)
        }
        val statuses = milestones

        return OrderDetailModel.Status(
            milestones = statuses,
            text = orderStatusParameters?.orderMilestone?.innerHtml,
            title = orderStatus,
            color = orderStatusParameters?.orderStatusColor
        )
    }

    // A null milestone, a null type or an unknown type string falls back to Undone. A missing
    // description becomes an empty string in the fallback branches.
    private fun mapStatus(milestone: OrderDetailResponse.Milestone?): StatusService {
        val type = milestone?.type

        return if (milestone != null && type != null) when (type) {
            "undone" -> StatusService.Undone(milestone.description)
            "pause" -> StatusService.Pause(milestone.description)
            "proc" -> StatusService.Processing(milestone.description)
            "done" -> if (milestone.number == 4) {
                // A done milestone numbered 4 is shown as Finished; any other number, null
                // included, gives Done.
                StatusService.Finished(milestone.description)
            } else {
                StatusService.Done(milestone.description)
            }
            "finished" -> StatusService.Finished(milestone.description)
            else -> StatusService.Undone(milestone.description ?: "")
        } else {
            StatusService.Undone(milestone?.description ?: "")
        }
    }

    // The conditions are checked top to bottom, so cashAndCarry overrides any delivery type. Some
    // codes share an icon: 5 and 2 give Delivery, and 1 and 6 give SelfFromStore. Null and
    // unlisted codes fall back to Delivery.
    private fun deliveryIcon(
        typeOfDelivery: Int?,
        cashAndCarry: Boolean
    ): IconService {
        return when {
            cashAndCarry -> IconService.CashAndCarry()
            typeOfDelivery == 5 -> IconService.Delivery()
            typeOfDelivery == 2 -> IconService.Delivery()
            typeOfDelivery == 4 -> IconService.SelfDelivery()
            typeOfDelivery == 7 -> IconService.DeliveryByCompany()
            typeOfDelivery == 1 -> IconService.SelfFromStore()
            typeOfDelivery == 6 -> IconService.SelfFromStore()
            typeOfDelivery == 8 -> IconService.DeliveryByPVZ()
            typeOfDelivery == 9 -> IconService.ExpressByTaxi()
            else -> {
                IconService.Delivery()
            }
        }
    }

    /**
     * Мапинг иконки услуги по типу заказа
     */
    private fun serviceIcon(imageService: String?): IconService {
        // Only GoodsDelivery and SelfDelivery have their own icons; null and every other order
        // type get the Assembly icon.
        return when (imageService) {
            "GoodsDelivery" -> IconService.Delivery()
            "SelfDelivery" -> IconService.SelfDelivery()
            else -> IconService.Assembly()
        }
    }

    /**
     * Maps a nullable price to Int when it has no fractional part, otherwise to Float
     */
    private fun toNumber(price: Float?): Number =
        if (price?.roundToInt()?.toFloat() == price) price?.roundToInt().orZeroInt() else price.orZeroFloat()

    /**
     * Full date with time
     */
    private fun fullDateOrder(
        orderDate: String
    ): DateOrder? = orderDate.parseDateTime()?.let {
        // Both this helper and shortDateOrder pass withTime true, so hour and minute are always
        // filled, and the two differ only in month name style. When parseDateTime returns null,
        // the result is null.
        dateTimeOrder(it, TextStyle.FULL, orderDate, true)
    }

    /**
     * Short date with time
     */
    private fun shortDateOrder(
        orderDate: String
    ): DateOrder? = orderDate.parseDateTime()?.let {
        // Uses short month names; it serves the plan delivery, cancel and pickup deadline dates.
        dateTimeOrder(it, TextStyle.SHORT, orderDate, true)
    }

    /**
     * Mapper date string to DateOrder without time
     */
    private fun dateOrderFromString(
        serviceDate: String,
        textStyle: TextStyle
    ): DateOrder? = serviceDate.parseDateTime()?.toLocalDate()?.let {
        // Keeps only the calendar date of the parsed value, so any hour and minute in the string
        // are ignored.
        dateOrderFromDate(it, textStyle)
    }

    /**
     * Mapper LocalDate to DateOrder
     */
    private fun dateOrderFromDate(date: LocalDate, textStyle: TextStyle): DateOrder {
        // Unlike buildDateOrder in the use case, raw is left empty here. date is midnight in the
        // device's default time zone.
        return DateOrder(
            dayOfMonth = date.dayOfMonth.toString(),
            mouth = date.month.getDisplayName(textStyle, Locale("ru", "RU")) ?: "",
            year = date.year.toString(),
            hour = "",
            minute = "",
            raw = "",
            date = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant())
        )
    }

    /**
     * Mapper LocalDateTime to DateOrder
     */
    private fun dateTimeOrder(
        dateTime: LocalDateTime,
        textStyle: TextStyle,
        date: String,
        withTime: Boolean
    ): DateOrder {
        // Hours are not padded, so nine o'clock gives "9".
        val hours: String =
            if (withTime) dateTime.hour.toString()
            else ""

        // Minutes are padded to two digits: minute 5 gives "05", and minute 30 stays "30".
        val minutes: String =
            if (withTime) with(dateTime.minute.toString()) {
                if (this.length == 1) "0${dateTime.minute}" else dateTime.minute.toString()
            } else ""

        // date reads the parsed local date-time as a UTC instant rather than in the device's time
        // zone, and raw keeps the original string.
        return DateOrder(
            dayOfMonth = dateTime.dayOfMonth.toString(),
            mouth = dateTime.month.getDisplayName(textStyle, Locale("ru", "RU")) ?: "",
            year = dateTime.year.toString(),
            hour = hours,
            minute = minutes,
            raw = date,
            date = Date.from(dateTime.toInstant(ZoneOffset.UTC))
        )
    }

    /**
     * Mapping of service quota
     */
    fun mapServiceQuotas(
        netModel: ServiceQuotaNetModel
    ): ServiceQuotasModel {
        // A null service list gives a model with an empty data list.
        return ServiceQuotasModel(
            data = netModel.serviceList.orEmpty().map { serviceQuota ->
                toServiceQuota(serviceQuota)
            }
        )
    }

    /**
     * Mapping of service quota
     */
    fun mapServiceQuotasV3(
        netModel: ServiceQuotaNetModelV3
    ): ServiceQuotasModel {
        // Follows the same rules as mapServiceQuotas for the V3 response shape.
        return ServiceQuotasModel(
            data = netModel.serviceList.orEmpty().map { serviceQuota ->
                toServiceQuotaV3(serviceQuota)
            }
        )
    }

    // Copies id, date and time unchanged.
    private fun toServiceQuota(netModel: ServiceQuotaNetModel.QuotaServiceNetModel): ServiceQuotasModel.ServiceQuota {
        return with(netModel) {
            ServiceQuotasModel.ServiceQuota(
                serviceId = serviceId,
                serviceDate = serviceDate,
                serviceTime = serviceTime
            )
        }
    }

    // Copies id, date and time unchanged from the V3 net type.
    private fun toServiceQuotaV3(netModel: ServiceQuotaNetModelV3.QuotaServiceNetModel): ServiceQuotasModel.ServiceQuota {
        return with(netModel) {
            ServiceQuotasModel.ServiceQuota(
                serviceId = serviceId,
                serviceDate = serviceDate,
                serviceTime = serviceTime
            )
        }
    }

}
