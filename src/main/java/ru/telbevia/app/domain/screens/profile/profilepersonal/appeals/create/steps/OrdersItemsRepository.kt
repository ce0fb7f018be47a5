/*
 * Builds the list of orders the user can pick for a new appeal. It first loads the user's existing
 * appeals to learn which orders already have one. It then loads active and completed orders by
 * phone and email and turns each into an Item. Orders with an excluded status or with no orderUID
 * are dropped from the list. The appeals lookup always runs before the orders request, and if it
 * fails, the list still loads with hasClaims false.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import io.reactivex.Single
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest.ProfileProperty
import ru.telbevia.app.data.global.network.model.orders.MyOrders
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract.Item
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract.Item.Title
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract.OrderId
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.ProfileGlobal

internal class OrdersItemsRepository(
    private val ordersRepository: OrdersRepository,
    private val profileRepository: ProfileRepository,
    private val profileGlobal: ProfileGlobal,
    private val schedulers: SchedulersProvider,
) : ItemRepository<OrderId, Item> {

    override fun fetchAll(): Single<List<Item>> {
        // flatMap makes the orders request wait for the appeals lookup; the later observeOn only
        // moves delivery of the result to the main scheduler and does not choose where the
        // requests run.
        return loadAppealedOrders().flatMap { appealedIds ->
            ordersRepository.getOrders(profileGlobal.phone, profileGlobal.email)
                .map { orders ->
                    listOfNotNull(orders.activeOrders, orders.completedOrders).flatten()
                }
                .map { orders ->
                    orders.mapNotNull { order ->
                        buildItem(appealedIds, order)
                    }
                }
        }
        .observeOn(schedulers.getMainScheduler())
    }

    private fun buildItem(appeals: List<String?>, order: MyOrders.Order): Item? {
        val orderId = OrderId(order.orderId, order.orderUID, order.preOrderUID, order.preOrderId)
        val date = order.orderCreatedDateTime?.raw.orEmpty()
        val price = order.totalPrice.orZeroFloat()
        val amountCountable = resolvePrice(order)
        val hasItems = order.allowTreatment
        val availableForClaim = order.billDate != null
        // True when this order's orderId matches a treatmentSalesIDValue from the loaded appeals;
        // false for every order if that lookup failed.
        val hasClaims = order.orderId in appeals
        val orderNumber = Title(order.orderId, order.preOrderId)
        val itemsCount = order.itemsQuantity.orZeroInt()
        val itemsImages = order.imageLineList.orEmpty()

        val item = Item(
            orderId,
            price,
            amountCountable,
            hasItems,
            availableForClaim,
            hasClaims,
            orderNumber,
            date,
            itemsCount,
            itemsImages,
            order.allowTreatment
        )

        // Orders whose status is in excludedStatusIds, or whose orderUID is null or empty, are
        // left out of the list; a null status goes through orZeroInt before the check.
        if (order.orderStatusId.orZeroInt() in excludedStatusIds || !order.orderUID.isNotNullOrEmpty()) {
            return null
        }

        return item
    }

    /**
     * Gives null for an excluded status or a null orderUID, otherwise totalPrice, so such orders
     * carry no countable amount.
     */
    private fun resolvePrice(order: MyOrders.Order): Number? {
        val isWaitingOffline =
            order.orderStatusId.orZeroInt() in excludedStatusIds

        val hasNotBill = order.orderUID == null

        return if (isWaitingOffline || hasNotBill) {
            null
        } else {
            order.totalPrice.orZeroFloat()
        }
    }

    private fun loadAppealedOrders(): Single<List<String>> {
        val profileProperties = mutableListOf<ProfileProperty>().apply {
            // normalizePhone strips a leading 7 only from strings longer than nine characters: an
            // 11-character number starting with 7 loses that 7, while a 9-character one is left as
            // is.
            add(ProfileProperty("Phone", profileGlobal.phone.normalizePhone()))
            add(ProfileProperty("Email", profileGlobal.email))
            // Each loyalty card number becomes its own LoyaltyCard property; a null cardNumber
            // adds none.
            profileGlobal.cardNumber?.forEach { loyaltyCard ->
                add(ProfileProperty("LoyaltyCard", loyaltyCard))
            }
        }
        return profileRepository
            .loadAppeals(AppealProfileDataRequest(profileProperties))
            .map { it.mapNotNull { it.treatmentSalesIDValue } }
            .onErrorReturn { emptyList() }
    }

    private fun String.normalizePhone(): String = if (length > 9) removePrefix("7") else this

    /**
     * Status ids for which an order is hidden from the list and has no countable price.
     */
    companion object {
        // Заказ исключённый из претензий
        private val excludedStatusIds =
            listOf(
                8,
                9
            )
    }
}
