/*
 * Holds the detail of one order as plain data: the order's ids, dates, pickup, payment, status,
 * shop, products, services, amounts and flags. The nested classes group parts of that order, and
 * every nested type lives inside OrderDetailModel. Detail is a separate sealed hierarchy of
 * display rows, each carrying an icon resource, a title and a changeable subtitle. ServiceType
 * turns a service type string into one of three singleton objects.
 */
package ru.telbevia.app.data.global.network.model

import androidx.annotation.DrawableRes
import ru.telbevia.app.data.global.network.model.orders.DateOrder
import ru.telbevia.app.domain.global.enums.IconService
import ru.telbevia.app.domain.global.enums.StatusService

/**
 * Scalar and object fields are nullable. The lists and Boolean flags are not null, so an empty
 * list stands for none. products is a var, so the list can be replaced after construction without
 * copy().
 */
data class OrderDetailModel(
    val orderID: String?,
    val preOrderID: String?,
    val orderUID: String?,
    val preOrderUID: String?,
    val address: String?,
    val cancelDate: DateOrder?,
    val pickUpName: String?,
    val pickupUrl: String?,
    val orderStatusDate: String?,
    val orderStatusId: Int?,
    val pickUp: PickUp?,
    val readyForDelivery: Boolean,
    val readyForAssembly: Boolean,
    val bonusCard: String?,
    val payment: Payment?,
    val status: Status?,
    val shop: Shop?,
    var products: List<ProductOrderDetailModel>,
    val services: List<OrderService>,
    val amount: Amount?,
    val availableForPayment: Boolean,
    val canCancelOrder: Boolean,
    val deliveryIcon: IconService?,
    val deliveryName: String?,
    val deliveryTimeNet: DeliveryTime?,
    val assemblyTime: AssemblyTime?,
    val partShipmentDate: DateOrder?,
    val pass: String?,
    val passDate: DateOrder?,
    val passTime: String?,
    val vehicleNumber: String?,
    val vehicleRegion: String?,
    val date: DateOrder?,
    val planDeliveryDate: DateOrder?,
    val planDeliveryDatePickup: DateOrder?,
    val requestInfo: String?,
    val requestIsSuccess: Boolean,
    val billDateTime: DateOrder?,
    val discount: Discount?,
    val planDeliveryDateRecalc: DateOrder?,
    val pickupDeadlineDate: DateOrder?,
    val pickupStorageTimeInHrs: Long?,
    val returnClaim: List<ReturnClaim>,
    val setCancelServiceType: Int?,
    val businessUnit: String?,
    val inventSite: String?,
    val paymentTypeFromBill: String?,
    val isPriorityPayment: Boolean,
    val allowTreatment: Boolean,
    val serviceTCPhone: String?,
    val deliveryAgentIntegration: List<Int>,
) {
    data class PickUp(
        val address: String?,
        val id: String?
    )

    // Has the same fields as AssemblyTime but is a separate type, so a value of one cannot be
    // passed where the other is expected.
    data class DeliveryTime(
        val canSet: Boolean,
        val type: String,
        val serviceId: String?,
        val data: String?,
        val time: String?
    )

    data class AssemblyTime(
        val canSet: Boolean,
        val type: String,
        val serviceId: String?,
        val data: String?,
        val time: String?
    )

    data class Payment(
            val name: String
    )

    data class Status(
            val milestones: List<StatusService>?,
            val text: String?,
            val title: String?,
            val color: String?
    )

    data class Shop(
            val name: String
    )

    // Because the class is sealed, a when over a Detail can be exhaustive over its six subclasses.
    // Only subtitle is a var, so a row's text can change while its icon and title stay fixed.
    sealed class Detail(
            @DrawableRes val icon: Int?,
            val title: String?,
            var subtitle: String?
    ) {
        /**
         * With only the first three arguments, a row is empty and read-only, has no action title,
         * a black action and no OK flag, and its action is SELECT_DATE.
         */
        class SelfDelivery(
                icon: Int?,
                title: String?,
                subtitle: String?,
                val actionTitle: String? = null,
                val isEmpty: Boolean = true,
                val isActionRed: Boolean = false,
                val isReadOnly: Boolean = true,
                val showOkFlag: Boolean = false,
                val action: Action = Action.SELECT_DATE
        ) : Detail(icon, title, subtitle) {

            /**
             * These are the two actions a SelfDelivery row can carry.
             */
            enum class Action {
                SELECT_DATE, FILL_PASS
            }

        }

        /**
         * Has the same shape as Service but is a distinct class, so an is check tells the two rows
         * apart. Neither is a data class, so equals compares identity.
         */
        class Delivery(
                icon: Int?,
                title: String?,
                subtitle: String?,
                val isEmpty: Boolean = false,
                val orderUID: String?,
                val canChange: Boolean
        ) : Detail(icon, title, subtitle)

        class Service(
            icon: Int?,
            title: String?,
            subtitle: String?,
            val isEmpty: Boolean = false,
            val orderUID: String?,
            val canChange: Boolean
        ) : Detail(icon, title, subtitle)

        class Address(
                icon: Int?,
                title: String?,
                subtitle: String?,
                val link: String?
        ) : Detail(icon, title, subtitle)

        /**
         * Unlike the other rows, Refund requires a non-null icon, title and subtitle.
         */
        class Refund(
                @DrawableRes icon: Int,
                title: String,
                subtitle: String
        ) : Detail(icon, title, subtitle)

        class CashAndCarry(
                icon: Int?,
                title: String?,
                subtitle: String?
        ) : Detail(icon, title, subtitle)
    }

    // type is null when the service matches none of the three ServiceType objects.
    data class OrderService(
        val serviceId: String,
        val orderUID: String,
        val icon: IconService,
        val name: String,
        val price: Number?,
        val quantity: Int,
        val amount: Number?,
        val type: ServiceType?,
        val date: DateOrder?,
        val time: String?,
    )

    // quantityInBasket starts at 0 and isFavorite at false. Both are vars, as is totalPrice, so
    // they can be updated in place after the product is built.
    data class ProductOrderDetailModel(
        val articul: String,
        val productId: String?,
        val name: String,
        val quantity: Int,
        val price: Number,
        var totalPrice: Number,
        val imageUrl: String,
        val services: List<OrderService>?,
        var quantityInBasket: Int = 0,
        val color: String?,
        val size: String?,
        var isFavorite: Boolean = false
    )

    data class Amount(
            val bonuses: Number,
            val discount: Number,
            val total: Number,
            val totalToPay: Number,
            val itemTotal: Number,
            val deliveryTotal: Number,
            val anotherServicesTotal: Number,
            val totalItemQty: Number,
            val alreadyPayed: Number
    )

    data class ReturnClaim(
            val returnClaimId: String
    )

    data class Discount(
            val name: String?,
            val amount: Number?
    )

    // The constructor is private, so the three objects below are the only ServiceType instances.
    sealed class ServiceType private constructor(
            val type: String
    ){
        fun isAssembly() = this is Assembly
        /**
         * Both the SelfDelivery and the Delivery objects count as delivery. Only Assembly passes
         * isAssembly.
         */
        fun isDelivery() = this is SelfDelivery || this is Delivery

        object SelfDelivery : ServiceType("SelfDelivery")
        object Delivery : ServiceType("GoodsDelivery")
        object Assembly : ServiceType("AssemblingFurniture")

        companion object {
            /**
             * Matches the string exactly and case-sensitively against each object's type. For
             * example, "GoodsDelivery" gives Delivery, while "goodsdelivery", an unknown string or
             * null gives null.
             */
            fun findType(type: String?): ServiceType? {
                return when(type){
                    Delivery.type -> Delivery
                    Assembly.type -> Assembly
                    SelfDelivery.type -> SelfDelivery
                    else -> null
                }
            }
        }
    }
}
