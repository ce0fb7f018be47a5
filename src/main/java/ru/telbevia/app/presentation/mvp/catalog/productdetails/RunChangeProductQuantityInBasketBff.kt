/*
 * Adds the store-group items to the cart, or changes their quantity when isChangeQuantity is true.
 * The cart progress flag is raised before the work and lowered after it. The result becomes a
 * CartUiModel, which feeds tracking and, for an add, the addToBasket data. AddToBasketClick is
 * emitted in both modes.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.mappers.toTracking
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

/**
 * Добавляет товары в корзину либо меняет их количество и уведомляет подписчиков о нажатии.
 */
internal suspend fun ProductDetailsPresenter.runChangeProductQuantityInBasketBff(
    product: Product,
    isChangeQuantity: Boolean,
    storeGroupIds: List<String>
) {
    var cartUiModel: CartUiModel
    setInCartProgress(true)
    // без флага isChangeQuantity товары добавляются в корзину, с ним меняется их количество
    val cartItems = if (!isChangeQuantity) {
        addCartItemsUseCase.addCartItems(storeGroupIds)
    } else {
        changeCartItemsQuantityUseCase.changeCartItemsQuantity(storeGroupIds)
    }.toCartUiModel()
    // Variants are shown after an add and hidden after a quantity change.
    setIsVariantsShown(!isChangeQuantity)
    cartUiModel = cartItems
    val trackingProduct = cartUiModel.toTracking()
    setSmallProduct(null)

    if (!isChangeQuantity) {
        // Lists available articles first, then unavailable ones.
        val articuls = cartUiModel.availableItems.map { it.article } + cartUiModel.unavailableItems.map { it.article }
        // A product with quantityInBasket 0 goes to addToBasket. A product already in the basket,
        // for example with quantity 2, only tracks the ItemDetails screen.
        if (product.quantityInBasket == 0) {
            addToBasket(
                product = product,
                isFromPdpAddItemFromAnalogs = false,
                addingType = "button",
                isChangeQuantity = false,
                requestId = getRetailRocketType(),
                itemsQuantity = cartUiModel.itemsQuantity,
                price = cartUiModel.totals.withDiscount ?: cartUiModel.totals.withoutDiscount,
                items = articuls
            )
        } else {
            trackScreenOpened("ItemDetails")
        }
    }
    // The flag is true for an add and false for a quantity change.
    sharedDataNotifier.emit(AddToBasketClick(trackingProduct, !isChangeQuantity))
    setInCartProgress(false)
}
