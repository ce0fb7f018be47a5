/*
 * Builds the domain cart model from the network cart response in a single expression. It copies
 * each cart line, the bonus card, the cost rows, the total cost, the location and the promotions.
 * Lists keep the order of the response. Most fields pass through unchanged, but nullable promo
 * details are given defaults, so those promo fields never hold null in the domain model.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.CartResponse
import ru.telbevia.domain.models.domain.CartModel

/**
 * Маппер, создающий [CartModel] на основе ответа о состоянии корзины [CartResponse]
 */
internal fun CartResponse.toCartModel() = CartModel(
    cart = cart.map {
        // Creates one Cart for each response item. The response's priceInclDiscount becomes
        // discountOfBonusCard. tag stays null when the response's tag list is null, and otherwise
        // each tag copies its nine fields. images and delay are passed as they are.
        CartModel.Cart(
            id = it.id,
            articul = it.articul,
            productId = it.productId,
            name = it.name,
            prices = CartModel.Cart.Prices(
                new = it.prices.new,
                old = it.prices.old,
                discount = it.prices.discount,
                discountOfBonusCard = it.prices.priceInclDiscount
            ),
            isBestPrice = it.isBestPrice,
            size = it.size,
            color = it.color,
            status = CartModel.Cart.Status(
                isAvailable = it.status.isAvailable,
                text = it.status.text
            ),
            tag = it.tag?.map { tag ->
                CartModel.Cart.Tag(
                    id = tag.id,
                    text = tag.text,
                    image = tag.image,
                    textColor = tag.textColor,
                    bgColor = tag.bgColor,
                    tagPromo = tag.tagPromo,
                    message = tag.message,
                    link = tag.link,
                    type = tag.type,
                )
            },
            imageUrl = it.imageUrl,
            images = it.images,
            quantity = it.quantity,
            inStock = it.inStock,
            isFavorite = it.isFavorite,
            categoryId = it.categoryId,
            categoryTitle = it.categoryTitle,
            categoryType = it.categoryType,
            bonusesForBuy = it.bonusesForBuy,
            type = it.type,
            delay = it.delay
        )
    },
    bonusCard = CartModel.BonusCard(
        bonusesForBuy = this.bonusCard.bonusesForBuy
    ),
    costInfo = costInfo.map {
        // Each cost row keeps its name, cost and productPrice. In the promo block below, promo
        // stays null when the response has none. Inside each promo, null dates become orEmpty,
        // null counts become 0, null flags become false, and null groups or basket items become
        // empty lists. For example, a basket item with quantity null maps to quantity 0.
        CartModel.CostInfo(
            name = it.name,
            cost = it.cost,
            productPrice = it.productPrice,
        )
    },
    totalCost = totalCost,
    location = CartModel.Location(
        id = this.location.id,
        name = this.location.name
    ),
    promo = promo?.map { promo ->
        CartModel.Promo(
            id = promo.id,
            type = promo.type,
            title = promo.title,
            subtitle = promo.subtitle,
            reasonCode = promo.reasonCode,
            dateFrom = promo.dateFrom.orEmpty(),
            dateTo = promo.dateTo.orEmpty(),
            completedSetsCount = promo.completedSetsCount ?: 0,
            hasIncompletedSets = promo.hasIncompletedSets ?: false,
            groups = promo.groups?.map { group ->
                CartModel.Promo.Group(
                    id = group.id,
                    name = group.name,
                    isInBasket = group.isInBasket,
                    isGift = group.isGift
                )
            } ?: emptyList(),
            basketItems = promo.basketItems?.map { basketItem ->
                CartModel.Promo.BasketItem(
                    articul = basketItem.articul.orEmpty(),
                    quantity = basketItem.quantity ?: 0,
                    inCompletedSets = basketItem.inCompletedSets ?: 0,
                    isGift = basketItem.isGift ?: false
                )
            } ?: emptyList()
        )
    },
)
