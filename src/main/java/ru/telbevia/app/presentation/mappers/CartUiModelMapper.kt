/*
 * Builds the cart screen model from the domain cart plus state supplied by the caller: the
 * favorite articuls, the promo switch, items removed earlier and an optional recommendation block.
 * Each cart line is flagged as a favorite by comparing its articul with the favorites list. The
 * same comparison runs again over the removed items, so their flags follow the current favorites.
 * The cart-wide promo list is converted again inside every line, so every line carries its own
 * copy of all promos.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.CartModel
import ru.telbevia.domain.models.domain.ProductsRetailRocketModel
import ru.telbevia.domain.models.presentation.CartUiModel

/**
 * removedCart and recommendedBlock have defaults, so a caller with neither can pass only the first
 * three arguments.
 */
fun toCartUiModel(
    model: CartModel,
    favorites: List<String>,
    isPromoEnabled: Boolean,
    removedCart: List<CartUiModel.Cart> = emptyList(),
    recommendedBlock: ProductsRetailRocketModel? = null
): CartUiModel {
    // Cart lines keep the domain order, and each one is built from that line alone except for the
    // favorites, the promo switch and the cart-wide promo list.
    return CartUiModel(
        cart = model.cart.map {
            // For each line isFavorite is a linear scan of favorites: with favorites ["A1", "B2"],
            // a line with articul "B2" gets true and one with "C3" gets false; an empty favorites
            // list makes every line false.
            CartUiModel.Cart(
                id = it.id,
                articul = it.articul,
                productId = it.productId,
                name = it.name,
                prices = CartUiModel.Cart.Prices(
                    new = it.prices.new,
                    old = it.prices.old,
                    discount = it.prices.discount,
                    priceInclDiscount = it.prices.priceInclDiscount
                ),
                isBestPrice = it.isBestPrice,
                size = it.size,
                color = it.color,
                status = CartUiModel.Cart.Status(
                    isAvailable = it.status.isAvailable,
                    text = it.status.text
                ),
                tag = it.tag?.map {
                    // The same isPromoEnabled value is copied into every tag of every line; the
                    // domain field image becomes img here.
                    CartUiModel.Cart.Tag(
                        id = it.id,
                        text = it.text,
                        img = it.image,
                        textColor = it.textColor,
                        bgColor = it.bgColor,
                        tagPromo = it.tagPromo,
                        message = it.message,
                        link = it.link,
                        type = it.type,
                        isPromoEnabled = isPromoEnabled
                    )
                },
                imageUrl = it.imageUrl,
                images = it.images,
                quantity = it.quantity,
                inStock = it.inStock,
                isFavorite = favorites.any { articul -> articul == it.articul },
                categoryId = it.categoryId,
                categoryTitle = it.categoryTitle,
                categoryType = it.categoryType,
                type = it.type,
                bonusesForBuy = it.bonusesForBuy,
                promo = model.promo?.map {
                    // model.promo belongs to the whole cart, not to this line, so a cart of three
                    // lines holds three copies of the same promo list; a null promo list gives
                    // each line null.
                    CartUiModel.Promo(
                        id = it.id,
                        type = it.type,
                        title = it.title,
                        subtitle = it.subtitle,
                        reasonCode = it.reasonCode,
                        dateFrom = it.dateFrom,
                        dateTo = it.dateTo,
                        completedSetsCount = it.completedSetsCount,
                        hasIncompletedSets = it.hasIncompletedSets,
                        basketItems = it.basketItems.map { promoItem ->
                            CartUiModel.Promo.BasketItem(
                                articul = promoItem.articul,
                                quantity = promoItem.quantity,
                                inCompletedSets = promoItem.inCompletedSets,
                                isGift = promoItem.isGift
                            )
                        },
                        groups = it.groups.map { group ->
                            CartUiModel.Promo.Group(
                                id = group.id,
                                name = group.name,
                                isInBasket = group.added,
                                isGift = group.isGift
                            )
                        }
                    )
                },
                delay = it.delay
            )
        },
        removedCart = removedCart.map {
            // Removed items are already UI models, so only isFavorite is refreshed through copy,
            // which lets an item favorited after removal show that.
            it.copy(
                isFavorite = favorites.any { articul -> articul == it.articul }
            )
        },
        bonusesForBuy = CartUiModel.BonusCard(
            bonusesForBuy = model.bonusCard.bonusesForBuy
        ),
        costInfo = model.costInfo.map {
            // Cost lines are mapped one to one, with no totals computed here; totalCost is taken
            // as given from the domain model.
            CartUiModel.CostInfo(
                name = it.name,
                cost = it.cost,
                productPrice = it.productPrice
            )
        },
        totalCost = model.totalCost,
        location = CartUiModel.Location(
            id = model.location.id,
            name = model.location.name
        ),
        recommendedBlock = recommendedBlock
    )
}
