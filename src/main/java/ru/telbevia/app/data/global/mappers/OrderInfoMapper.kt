/*
 * Converts an order-info network response into the domain OrderInfoModel, then turns that model
 * into the one-click purchase UI model, so toOrderInfoModel runs first and toByOneClickUiModel
 * reads its result. Status strings go through two private parsers that fall back to CREATED.
 * Customer data arrives as a list of code/value entries and is regrouped into named fields.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.OrderInfoResponse
import ru.telbevia.domain.models.domain.OrderInfoModel
import ru.telbevia.domain.models.domain.PaymentStatus
import ru.telbevia.domain.models.domain.VisibleStatus
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * Matching is exact and case-sensitive, so null, "paid" or any unknown value such as "REFUNDED"
 * all become CREATED.
 */
private fun toPaymentStatus(paymentStatus: String?): PaymentStatus {
    return when (paymentStatus) {
        "PAID" -> PaymentStatus.PAID
        "REJECTED" -> PaymentStatus.REJECTED
        "CREATED" -> PaymentStatus.CREATED
        else -> PaymentStatus.CREATED
    }
}

/**
 * Like toPaymentStatus, but for the visible status. Null or unlisted strings, including lowercase
 * ones, become CREATED.
 */
private fun toVisibleStatus(visibleStatus: String?): VisibleStatus {
    return when (visibleStatus) {
        "UNPAID" -> VisibleStatus.UNPAID
        "EXPIRED" -> VisibleStatus.EXPIRED
        "PAID" -> VisibleStatus.PAID
        "CREATED" -> VisibleStatus.CREATED
        else -> VisibleStatus.CREATED
    }
}

/**
 * Banner, paymentMethod, deliveryTypes, items, services and customer are read with no null
 * handling. The top-level paymentStatus and paymentMethod.paymentStatus are parsed separately, so
 * they can differ. Each customer field takes the first entry whose code matches, and the "phone"
 * entry supplies both phone and mask. The customer list must not be empty, because first() throws
 * on an empty list. Its required flag comes from the first entry whatever its code, and defaults
 * to true when null.
 */
fun toOrderInfoModel(response: OrderInfoResponse): OrderInfoModel = with(response) {
    OrderInfoModel(
        orderUID = orderUID,
        orderID = orderID,
        orderNum = orderNum,
        orderStatus = orderStatus,
        visibleStatus = toVisibleStatus(visibleStatus),
        paymentStatus = toPaymentStatus(paymentStatus),
        banner = OrderInfoModel.Banner(
            title = banner.title,
            text = banner.text
        ),
        paymentMethod = OrderInfoModel.PaymentMethod(
            id = paymentMethod.id,
            name = paymentMethod.name,
            message = paymentMethod.message,
            paymentStatus = toPaymentStatus(paymentMethod.paymentStatus),
            totalSum = paymentMethod.totalSum
        ),
        totalSum = totalSum,
        deliveryTypes = OrderInfoModel.DeliveryTypes(
            deliveryId = deliveryTypes.deliveryId,
            deliveryTypeId = deliveryTypes.deliveryTypeId,
            deliveryName = deliveryTypes.deliveryName,
            name = deliveryTypes.name,
            addressString = deliveryTypes.addressString,
            date = deliveryTypes.date,
            time = deliveryTypes.time,
            schedule = deliveryTypes.schedule,
            message = deliveryTypes.message
        ),
        items = items.map { item ->
            OrderInfoModel.Item(
                id = item.id,
                name = item.name,
                article = item.article,
                url = item.url,
                imageUrl = item.imageUrl,
                quantity = item.quantity,
                summary = OrderInfoModel.Item.Summary(
                    old = item.summary.old,
                    new = item.summary.new
                )
            )
        },
        services = services.map { service ->
            OrderInfoModel.Service(
                id = service.id,
                name = service.name,
                remarkInfo = service.remarkInfo,
                remarkWarning = service.remarkWarning,
                allowChooseProduct = service.allowChooseProduct,
                price = service.price,
                products = service.product?.map {
                    // A missing product list stays null rather than becoming an empty list.
                    OrderInfoModel.Service.Product(
                        productId = it.productId,
                        name = it.name
                    )
                },
                date = service.date,
                time = service.time
            )
        },
        loyalty = loyalty?.let {
            // Without loyalty data the model's loyalty is null, which toByOneClickUiModel later
            // turns into a bonus of 0.
            OrderInfoModel.Loyalty(
                loyaltyWriteOff = it.loyaltyWriteOff,
                bonusesForOrder = it.bonusesForOrder,
                isGenerate = it.isGenerate
            )
        },
        customer = OrderInfoModel.Customer(
            firstName = customer.firstOrNull { it.code == "first_name" }?.value,
            lastName = customer.firstOrNull { it.code == "last_name" }?.value,
            phone = customer.firstOrNull { it.code == "phone" }?.value,
            email = customer.firstOrNull { it.code == "email" }?.value,
            mask = customer.firstOrNull { it.code == "phone" }?.mask,
            required = customer.first().required ?: true
        ),
        legalProfile = legalProfile.firstOrNull()?.let {
            // Only the first legal profile is kept. An empty list gives null.
            OrderInfoModel.LegalProfile(
                code = it.code,
                required = it.required,
                type = it.type,
                value = it.value
            )
        },
        hasRepayment = hasRepayment,
        hasChangeRepayment = hasChangeRepayment,
        date = date,
        orderExpirationInterval = orderExpirationInterval,
        message = message
    )
}

/**
 * Arguments are positional, so their order must match the ByOneClickUiModel constructor exactly.
 * orderID is passed twice. The paid flag compares paymentMethod.paymentStatus, not the top-level
 * status. The name joins the non-null parts with a space, so first "Ann" and a null last name give
 * "Ann". The delivery line drops null or empty date and time: "D" and "T" give "D, T", while ""
 * and "T" give "T". Delivery cost is fixed at 0.
 */
fun toByOneClickUiModel(model: OrderInfoModel): ByOneClickUiModel = with(model) {
    ByOneClickUiModel(
        orderID,
        paymentMethod.name,
        paymentMethod.id,
        paymentStatus.name,
        visibleStatus,
        hasRepayment,
        deliveryTypes.deliveryName,
        items.map {
            // A null article becomes an empty string. The price is summary.new and
            // oldPrice is summary.old.
            ByOneClickUiModel.Items(
                id = it.id,
                articul = it.article.orEmpty(),
                name = it.name,
                price = it.summary.new,
                oldPrice = it.summary.old,
                quantity = it.quantity,
                type = "",
                image = it.imageUrl
            )
        }.toMutableList(),
        ByOneClickUiModel.Prices(
            bonus = loyalty?.bonusesForOrder ?: 0,
            delivery = 0,
            result = totalSum
        ),
        deliveryTypes.addressString,
        listOfNotNull(customer.firstName, customer.lastName).joinToString(" "),
        customer.phone,
        customer.email,
        banner.text,
        null,
        null,
        paymentMethod.paymentStatus == PaymentStatus.PAID,
        null,
        orderID,
        null,
        null,
        null,
        loyalty?.bonusesForOrder?.toLong(),
        listOfNotNull(deliveryTypes.date?.takeIf { it.isNotEmpty() }, deliveryTypes.time?.takeIf { it.isNotEmpty() }).joinToString(", "),
        deliveryTypes.deliveryTypeId,
        services.map { ByOneClickUiModel.CostInfo(
            name = it.name,
            cost = it.price
        ) }.toMutableList(),
        orderNum,
        date,
        orderExpirationInterval,
        message
    )
}
