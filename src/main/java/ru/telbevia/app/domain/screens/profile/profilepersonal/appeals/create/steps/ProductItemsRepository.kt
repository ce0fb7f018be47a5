/*
 * Loads the products of one chosen order for the appeal's product step. It requests the order
 * detail using the orderUID and preOrderUID of the given OrderId. It then maps every product to an
 * Item and delivers the list on the main scheduler.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import io.reactivex.Single
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract.OrderId
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract.Item
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract.ProductId
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

internal class ProductItemsRepository(
    private val orderId: OrderId,
    private val ordersRepository: OrdersRepository,
    private val schedulers: SchedulersProvider,
) : ItemRepository<ProductId, Item> {

    /**
     * Only orderUID and preOrderUID of the OrderId reach the request; orderId and preOrderId are
     * not used here, and an order with no products yields an empty list.
     */
    override fun fetchAll(): Single<List<Item>> {
        return ordersRepository.getOrderDetail(
                orderUID = orderId.orderUID,
                preOrderUID = orderId.preOrderUID,
            )
            .map { orderDetail ->
                orderDetail.products.map { product ->
                    product.buildProductItem()
                }
            }
            .observeOn(schedulers.getMainScheduler())
    }

    /**
     * A null productId becomes an empty string; name fills both the ProductId title and the Item
     * title.
     */
    private fun OrderDetailModel.ProductOrderDetailModel.buildProductItem() = Item(
        id = ProductId(
            id = productId.orEmpty(),
            artucul = articul,
            title = name,
        ),
        price = price,
        productIcon = imageUrl,
        title = name,
        quantity = quantity,
    )
}
