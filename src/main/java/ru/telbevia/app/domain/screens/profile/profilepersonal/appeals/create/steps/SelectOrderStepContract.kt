/*
 * Models the order-selection step of creating an appeal. It holds the order row, a composite order
 * key with an ordering, and the router that receives the choice. UseCase passes these to
 * SelectItemUseCase with single selection. It starts from the given key, or from no selection, and
 * reports through the adapted router. Rows are loaded by OrdersItemsRepository, built from both
 * repositories, the profile and the schedulers.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.IdentifiableItem
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectItemUseCase
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectStrategy
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.State
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.ProfileGlobal

interface SelectOrderStepContract {
    data class Item(
        override val id: OrderId,
        val amount: Number,
        val amountCountable: Number?,
        val isPayed: Boolean,
        val isCacheAndCarry: Boolean,
        val isAlreadyCreated: Boolean,
        //для отображения в графе описания заказа могут приходить 2 номера заказа
        val title: Title,
        val date: String,
        val productsCount: Int,
        val productIcons: List<Any>,
        val allowTreatment: Boolean
    ) : IdentifiableItem<OrderId> {

        data class Title(
            val orderId: String?,
            val preOrderId: String?
        )
    }

    interface Router {
        /**
         * The empty default body means a router only has to implement onItemsSelected.
         */
        fun close() {}
        fun onItemsSelected(selectedItems: List<Item>)
    }

    data class OrderId(
        val orderId: String?,
        val orderUID: String?,
        val preOrderUID: String?,
        val preOrderId: String?,
    ) : Comparable<OrderId> {

        /**
         * Keys are compared field by field in the order orderId, orderUID, preOrderUID,
         * preOrderId, and the first non-zero result wins. A null field on the other key counts as
         * an empty string. A null field on this key is skipped. For example, equal orderId "A1"
         * gives 0, so orderUID decides. If this.orderId is null, the comparison moves straight to
         * orderUID. The last field's result is returned even when it is 0.
         */
        override fun compareTo(other: OrderId) =
            orderId?.compareTo(other.orderId ?: "")?.takeIf { it != 0 }
                ?: orderUID?.compareTo(other.orderUID ?: "")?.takeIf { it != 0 }
                ?: preOrderUID?.compareTo(other.preOrderUID ?: "")?.takeIf { it != 0 }
                ?: preOrderId?.compareTo(other.preOrderId ?: "")
                ?: 0
    }

    /**
     * The preselected key becomes the only entry of selectedItems. A null selection leaves the
     * list empty.
     */
    class UseCase(
        selection: OrderId?,
        router: Router,
        profileRepository: ProfileRepository,
        ordersRepository: OrdersRepository,
        profileGlobal: ProfileGlobal,
        schedulers: SchedulersProvider
    ) : SelectItemUseCase<OrderId, Item>(
        defaultState = State(
            loading = false,
            selectedItems = listOfNotNull(selection),
        ),
        strategy = strategy,
        itemsRouter = router.toItemsRouter(),
        itemRepository = OrdersItemsRepository(
            ordersRepository = ordersRepository,
            profileRepository = profileRepository,
            schedulers = schedulers,
            profileGlobal = profileGlobal
        ),
        true
    )

    companion object {
        /**
         * It lives in the companion because the super-constructor call cannot read instance
         * members.
         */
        val strategy = SelectStrategy.SINGLE
    }
}
