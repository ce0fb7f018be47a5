/*
 * Turns an order's status title into display text, appending a date or a pickup name chosen by the
 * numeric status id. Three public entry points adapt the detail model, the immediate-order list
 * item and the regular list item into the same private formatter, and each reads its Resources
 * from the fragment or view holder it receives. The entry points differ in which source fills each
 * date. The detail model takes planDeliveryDate from its first delivery or self-delivery service,
 * and the immediate order never supplies a partial-delivery date.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.orders.DateOrder
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersViewItem
import ru.telbevia.app.presentation.utills.DateFormatter

/**
 * Формирует строку статуса заказа с датой по orderStatusId.
 * Для прочих статусов возвращает заголовок статуса как есть.
 */
private fun formatOrderStatus(
    resources: Resources,
    orderStatusId: Int?,
    orderStatus: String?,
    planDeliveryDate: Date?,
    partialDeliveryDate: Date?,
    cancelDate: Date?,
    pickupName: String?,
    planDeliveryDateRecalc: Date?,
    pickupDeadlineDate: Date?,
    planDeliveryDateFromModel: Date?,
    serviceDate: Date? = null
): String? {
    // Branches are checked top to bottom. Ids not listed return the raw title, which may be null,
    // so the caller gets null when no title exists.
    return when {
        // These two ids use the partial-shipment date. getImmediateOrderStatusText passes it as
        // null, so whatever formatDate yields for null is appended.
        orderStatusId == 25 || orderStatusId == 26 -> resources.getString(
            R.string.order_detail_x_y,
            orderStatus,
            DateFormatter.formatDate(partialDeliveryDate, DateFormatter.createDotDateFormat())
        )
        // Falls back to serviceDate only when planDeliveryDate is null. getOrderStatusText omits
        // serviceDate, so the default null applies there.
        orderStatusId == 6 || orderStatusId == 7 -> resources.getString(
            R.string.order_detail_x_y,
            orderStatus,
            DateFormatter.formatDate(
                planDeliveryDate ?: serviceDate,
                DateFormatter.createDotDateFormat()
            )
        )
        orderStatusId == 8 -> resources.getString(
            R.string.order_detail_x_y,
            orderStatus,
            DateFormatter.formatDate(cancelDate, DateFormatter.createDotDateFormat())
        )
        // Appends the pickup name as text instead of a date, using an empty string when it is
        // null.
        orderStatusId == 17 -> resources.getString(
            R.string.order_detail_x_y,
            orderStatus,
            pickupName ?: ""
        )
        orderStatusId == 20 -> resources.getString(
            R.string.order_detail_x_y,
            orderStatus,
            DateFormatter.formatDate(planDeliveryDateRecalc, DateFormatter.createDotDateFormat())
        )
        orderStatusId == 22 -> resources.getString(
            R.string.order_detail_x_y,
            orderStatus,
            DateFormatter.formatDate(pickupDeadlineDate, DateFormatter.createDotDateFormat())
        )
        // Reads planDeliveryDateFromModel. The list entry points fill it from the same field as
        // planDeliveryDate, while the detail entry point takes the model's own planDeliveryDate
        // rather than the service date.
        orderStatusId == 3 -> resources.getString(
            R.string.order_detail_x_y,
            orderStatus,
            DateFormatter.formatDate(planDeliveryDateFromModel, DateFormatter.createDotDateFormat())
        )
        // Formatted identically to the id 3 branch.
        orderStatusId == 33 -> resources.getString(
            R.string.order_detail_x_y,
            orderStatus,
            DateFormatter.formatDate(planDeliveryDateFromModel, DateFormatter.createDotDateFormat())
        )
        else -> orderStatus
    }
}

/**
 * Формирует текст статуса для OrderDetailModel (использует planDeliveryDate/planDeliveryDateRecalc/pickupDeadlineDate).
 */
fun getOrderStatusText(fragment: Fragment, model: OrderDetailModel): String? {
    val resources = fragment.resources
    return formatOrderStatus(
        resources = resources,
        orderStatusId = model.orderStatusId,
        orderStatus = model.status?.title,
        planDeliveryDate = model.services.find {
            it.type is OrderDetailModel.ServiceType.Delivery || it.type is OrderDetailModel.ServiceType.SelfDelivery
        }?.date?.date,
        partialDeliveryDate = model.partShipmentDate?.date,
        cancelDate = model.cancelDate?.date,
        pickupName = model.pickUpName,
        planDeliveryDateRecalc = model.planDeliveryDateRecalc?.date,
        pickupDeadlineDate = model.pickupDeadlineDate?.date,
        planDeliveryDateFromModel = model.planDeliveryDate?.date
    )
}

/**
 * Формирует текст статуса для ImmediateOrder в списке заказов.
 */
fun getImmediateOrderStatusText(holder: RecyclerView.ViewHolder, order: MyOrdersViewItem.ImmediateOrder): String? {
    val resources = holder.itemView.resources
    return formatOrderStatus(
        resources = resources,
        orderStatusId = order.orderStatusId,
        orderStatus = order.orderStatus,
        planDeliveryDate = order.planDeliveryDate?.date,
        partialDeliveryDate = null,
        cancelDate = order.cancelDate?.date,
        pickupName = order.pickupName,
        planDeliveryDateRecalc = order.planDeliveryDateRecalc?.date,
        pickupDeadlineDate = order.pickupDeadlineDate?.date,
        planDeliveryDateFromModel = order.planDeliveryDate?.date,
        serviceDate = order.serviceDate?.date
    )
}

/**
 * Формирует текст статуса для Order в списке заказов.
 */
fun getOrderStatusTextForOrder(holder: RecyclerView.ViewHolder, order: MyOrdersViewItem.Order): String? {
    // Unlike the immediate-order variant, this passes the item's partial delivery date, so ids 25
    // and 26 get a real date here.
    val resources = holder.itemView.resources
    return formatOrderStatus(
        resources = resources,
        orderStatusId = order.orderStatusId,
        orderStatus = order.orderStatus,
        planDeliveryDate = order.planDeliveryDate?.date,
        partialDeliveryDate = order.partialDeliveryDate?.date,
        cancelDate = order.cancelDate?.date,
        pickupName = order.pickupName,
        planDeliveryDateRecalc = order.planDeliveryDateRecalc?.date,
        pickupDeadlineDate = order.pickupDeadlineDate?.date,
        planDeliveryDateFromModel = order.planDeliveryDate?.date,
        serviceDate = order.serviceDate?.date
    )
}
