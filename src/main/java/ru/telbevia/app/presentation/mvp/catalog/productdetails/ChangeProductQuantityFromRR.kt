/*
 * Adds items to the cart or changes their quantities, then maps the returned cart to a UI model
 * and a tracking model and reads this product's quantity from each. It emits an AddToBasketClick
 * to sharedDataNotifier. On a plain add it also reports through addToCartFromRetailRocket or
 * trackScreenOpened. It then rewrites the matching product inside the presenter's item list,
 * picking the block type with checkRetailRocketType, and pushes the list to viewState. The
 * function also mutates product, leaving the tracking quantity in product.quantity.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

/**
 * Меняет количество товара в корзине и отправляет информацию об изменении в датанотификатор
 *
 * @param changeQuantity нужно ли обновлять количество
 * @param items товары, которые будут добавлены
 * @param product товар, количество которого меняется
 * @param type тип рекомендаций
 */
suspend fun ProductDetailsPresenter.changeProductQuantityFromRR(
    changeQuantity: Boolean,
    items: List<CartItem>,
    product: ProductSmall,
    type: RetailRocketType?,
    pageTypeName: String,
    blockId: String
) {
    // With changeQuantity false the items are added to the cart; with true the quantities of
    // existing lines are changed; both paths return the updated cart.
    val cart = if (!changeQuantity) {
        addCartItemsUseCase.addCartItems(items)
    } else {
        changeCartItemsQuantityUseCase.changeCartItemsQuantity(items)
    }
    val cartUi = cart.toCartUiModel()
    val toTracking = cartUiToTracking(cartUi)

    // Both lookups match on articulOrId and give 0 when the product is absent from the cart.
    val qtyInCart = cartUi.availableItems.find { it.article == product.articulOrId() }?.availableQuantity ?: 0
    val qtyInTracking =  toTracking.cart.find { it.articul == product.articulOrId() }?.quantity ?: 0

    // Only the add path can be a first add, for example qtyInTracking 1 and changeQuantity false
    // gives true; with changeQuantity true this is always false.
    val firstAdd = qtyInTracking <= 1 && !changeQuantity
    if (firstAdd) {
        // Inside this branch changeQuantity is false, so setVariantsShown always receives true
        // here.
        setVariantsShown(!changeQuantity)
        setSmallProduct(product)
    }

    sharedDataNotifier.emit(AddToBasketClick(toTracking, firstAdd))


    if (!changeQuantity) {
        // The basket list sent for reporting holds articles of both available and unavailable
        // items.
        val items = cartUi.availableItems.map { it.article } + cartUi.unavailableItems.map { it.article }
        // product.quantity is read before the last step of this function overwrites it, so this
        // tests the quantity known before the current change.
        if (product.quantity == 0) {
            addToCartFromRetailRocket(
                product = product,
                changeQuantity = changeQuantity,
                pageTypeName = pageTypeName,
                blockId = blockId,
                productId = type?.id,
                type = type,
                productsCount = cartUi.itemsQuantity,
                amount = cartUi.totals.withDiscount ?: cartUi.totals.withoutDiscount,
                basketItems = items,
            )
        } else {
            trackScreenOpened("ItemDetails")
        }
    }

    // checkRetailRocketType selects whether the product lives in RecBlockDI or
    // ProductCollectionBlockItem entries.
    if (checkRetailRocketType(type)) {
        // A product item matches only when both articul and id equal those of product.
        fun isSameProduct(i: ProductItem<*>) =
            (i.data as ProductSmall?)?.articul == product.articul && (i.data as ProductSmall?)?.id == product.id
        // The list is rebuilt and shown only if some block holds the product; otherwise the view
        // is left untouched.
        if (getItems().any { i -> i is RecBlockDI && i.products?.any { isSameProduct(it) } == true }) {
            setItems(getItems().map { i ->
                if (i is RecBlockDI && i.products?.any { isSameProduct(it) } == true) {
                    i.copy(products = i.products?.map { item ->
                        if (isSameProduct(item)) {
                            val small = item.data as ProductSmall?
                            // Кнопка блокируется, когда в корзине уже всё доступное количество товара
                            item.copy(
                                inCartButtonState = if (small != null && qtyInCart == small.quantity) {
                                    InCartOvalButton.State.DISABLED
                                } else {
                                    InCartOvalButton.State.DEFAULT
                                }
                            )
                        } else item
                    })
                } else i
            }.toMutableList())
            viewState.showViewItems(getItems())
        }
    } else {
        // SmallProductItem stores articul and id in other types, so both are compared as strings.
        fun isSameProduct(i: SmallProductItem) = i.articul?.toString() == product.articul && "${i.id}" == product.id
        if (getItems().any { i -> i is ProductCollectionBlockItem && i.products?.any { isSameProduct(it) } == true }) {
            setItems(getItems().map { i ->
                if (i is ProductCollectionBlockItem && i.products?.any { isSameProduct(it) } == true) {
                    i.copy(products = i.products?.map { item ->
                        if (isSameProduct(item)) item.copy(quantity = qtyInCart, isLoading = false) else item
                    })
                } else i
            }.toMutableList())
            viewState.showViewItems(getItems())
        }
    }

    // The quantity from the tracking model is stored on the product, and the next call's zero
    // check reads this value.
    product.quantity = qtyInTracking
}
