/*
 * Defines the product-selection step of appeal creation. UseCase configures the generic
 * SelectItemUseCase for multiple selection. Its initial state holds any earlier selection, and it
 * takes its items from a ProductItemsRepository built for the given order. Results and close
 * requests from the generic use case reach this step's Router through the ItemsRouter adapter,
 * whose onResult calls submitSelection.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.IdentifiableItem
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemsRouter
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectItemUseCase
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectStrategy
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.State
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

fun SelectProductsStepContract.Router.asItemsRouter(): ItemsRouter<SelectProductsStepContract.ProductId, SelectProductsStepContract.Item> =
    casteeee(this)

interface SelectProductsStepContract {

    // A null selection starts the step with an empty list, so State always receives a non-null
    // list.
    class UseCase(
        selection: List<ProductId>?,
        router: Router,
        ordersRepository: OrdersRepository,
        orderId: SelectOrderStepContract.OrderId,
        schedulers: SchedulersProvider
    ) : SelectItemUseCase<ProductId, Item>(
        State(false, selectedItems = selection ?: listOf()),
        strategy,
        router.asItemsRouter(),
        ProductItemsRepository(orderId, ordersRepository, schedulers),
        true
    )

    companion object {
        val strategy = SelectStrategy.MULTIPLE
    }

    data class Item(
        override val id: ProductId,
        val price: Number,
        val title: String,
        val quantity: Int,
        val productIcon: String?
    ) : IdentifiableItem<ProductId>

    data class ProductId(
        val id: String,
        val artucul: String,
        val title: String
    ) : Comparable<ProductId> {
        /**
         * Orders by id, then artucul, then title, each with String.compareTo; for example, ids "1"
         * and "1" with artucul "A" and "B" give a negative result before title is compared.
         */
        override fun compareTo(other: ProductId): Int =
            id.compareTo(other.id).takeIf { it != 0 }
                ?: artucul.compareTo(other.artucul).takeIf { it != 0 }
                ?: title.compareTo(other.title)
    }

    interface Router {

        fun submitSelection(selectedItems: List<Item>)

        /**
         * The default does nothing, so a Router only has to implement submitSelection.
         */
        fun close() = Unit

    }

}

/**
 * Each call builds a new wrapper that holds the given router and forwards both calls to it.
 */
private fun casteeee(router: SelectProductsStepContract.Router)
    : ItemsRouter<SelectProductsStepContract.ProductId, SelectProductsStepContract.Item> =
    object: ItemsRouter<SelectProductsStepContract.ProductId, SelectProductsStepContract.Item>{
        override fun onResult(selectedItems: List<SelectProductsStepContract.Item>) =
            router.submitSelection(selectedItems)
        override fun close() = router.close()
    }
