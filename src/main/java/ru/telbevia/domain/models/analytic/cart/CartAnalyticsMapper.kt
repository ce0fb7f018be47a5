/*
 * Builds analytics event models from a CartUiModel for three events: a promo info button click, a
 * checkout, and a cart view. describePromoSet and collectPromoFields supply the promo fields, and
 * the two track builders repeat that promo mapping inline. resolveAvailabilityType, userTypeName
 * and formatEdoStatus turn cart state into the strings and enum values the events report. Every
 * function is a pure mapping that reads the cart and shares no state.
 */
package ru.telbevia.domain.models.analytic.cart

import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.UserType

/**
 * Branch order matters: a cart whose promos include one complete set and another incomplete one
 * reports the full set. With no promos, only the else branch matches.
 */
fun describePromoSet(cart: CartUiModel): String = when {
    cart.promos.any { promo -> promo.completeSetsCount > 0 } ->
        "полный акционный набор"

    cart.promos.any { promo -> promo.hasIncompleteSets } ->
        "не полный акционный набор"

    else -> "не содержит акционные товары"
}

/**
 * All three lists follow promo order, so index i in each list refers to the same promo.
 */
fun collectPromoFields(cart: CartUiModel): Triple<List<String>, List<String>, List<String>> =
    Triple(
        first = cart.promos.map { promo -> promo.id },
        second = cart.promos.map { promo -> promo.type },
        third = cart.promos.map { promo -> promo.title }
    )

fun CartUiModel.createClickPromoInfoButtonModel(): ClickPromoInfoButtonModel {
    val promoGoodsSet = describePromoSet(this)
    // The destructuring reads ids, types, names, but the constructor takes types before ids, so
    // the positional order below must stay as written.
    val (promoIds, promoTypes, promoNames) = collectPromoFields(this)
    return ClickPromoInfoButtonModel(promoGoodsSet, promoTypes, promoIds, promoNames)
}

fun resolveAvailabilityType(
    availableItems: List<CartUiModel.AvailableItem>,
    unavailableItems: List<CartUiModel.UnavailableItem>
) = when {
    // Unavailable items are checked first, so an empty cart with neither kind of item counts as
    // FULLY_AVAILABLE.
    unavailableItems.isEmpty() -> UnavailableProductType.FULLY_AVAILABLE
    availableItems.isEmpty() -> UnavailableProductType.UNAVAILABLE
    else -> UnavailableProductType.MIXED_AVAILABLE
}

fun userTypeName(userType: UserType) = if (userType == UserType.LEGAL) "business" else "individual"

/**
 * Legal users get "true" or "false"; every other user type gets "N/A".
 */
fun formatEdoStatus(userType: UserType, isUserAgreedToEdo: Boolean) =
    if (userType == UserType.LEGAL) isUserAgreedToEdo.toString() else "N/A"

/**
 * The name, id, sku and status lists put available items first, then unavailable ones, so their
 * indices line up. The quantity and price lists cover only available items and can be shorter. The
 * final price falls back to the undiscounted total when withDiscount is null.
 */
fun createTrackCheckoutCart(cart: CartUiModel, isAuthorized: Boolean): TrackCheckoutCart =
    TrackCheckoutCart(
        categoryList = cart.availableItems.flatMap { it.labels.orEmpty() }.map { it.name },
        cartFinalPrice = cart.totals.withDiscount ?: cart.totals.withoutDiscount,
        cartPriceWithoutDiscount = cart.totals.withoutDiscount,
        cartSize = cart.itemsQuantity,
        itemDiscount = emptyList(),
        categoryTypes = emptyList(),
        goodsList = cart.availableItems.map { it.name } + cart.unavailableItems.map { it.name },
        idList = cart.availableItems.map { it.id } + cart.unavailableItems.map { it.id },
        skuList = cart.availableItems.map { it.article } + cart.unavailableItems.map { it.article },
        statusGoodsList = cart.availableItems.map { it.deliveryDescription } +
                cart.unavailableItems.map { it.unavailability.description },
        quantityBonusPoints = cart.totals.bonuses.toDouble(),
        promoGoodsSet = describePromoSet(cart),
        promoType = cart.promos.map { it.type },
        promoId = cart.promos.map { it.id },
        promoName = cart.promos.map { it.title },
        isDeferredGoods = cart.availableItems.any { !it.isSelected },
        quantitiesList = cart.availableItems.map { it.quantity.toString() },
        pricesList = cart.availableItems.map { it.summary.new.toString() },
        userType = userTypeName(cart.userType),
        userTypeCheckbox = formatEdoStatus(cart.userType, cart.isUserAgreedToEdo),
        isUserAuthorized = isAuthorized,
        city = cart.location.name
    )

fun createTrackViewCart(
    cart: CartUiModel,
    isAuthorized: Boolean,
    isUserClickedOnCartTab: Boolean,
    abNewCart: Boolean
): TrackViewCart {
    // Counts favorites in both groups, e.g. 2 favorite available items plus 1 favorite unavailable
    // item gives 3.
    val favoriteItemsCount = (cart.availableItems.filter { it.isFavorite } +
            cart.unavailableItems.filter { it.isFavorite }).size

    return TrackViewCart(
        authorizedUser = isAuthorized,
        cartDiscountPrice = cart.totals.discount.intOrZero(),
        cartFinalPrice = cart.totals.withDiscount ?: cart.totals.withoutDiscount,
        cartPriceWithoutDiscount = cart.totals.withoutDiscount,
        cartSize = cart.itemsQuantity,
        itemDiscount = emptyList(),
        categoryTypes = emptyList(),
        city = cart.location.name,
        goodsList = cart.availableItems.map { it.name } + cart.unavailableItems.map { it.name },
        idList = cart.availableItems.map { it.id } + cart.unavailableItems.map { it.id },
        skuList = cart.availableItems.map { it.article } + cart.unavailableItems.map { it.article },
        statusGoodsList = cart.availableItems.map { it.deliveryDescription } +
                cart.unavailableItems.map { it.unavailability.description },
        itemToFavorite = favoriteItemsCount,
        categoryList = cart.availableItems.flatMap { it.labels.orEmpty() }.map { it.name },
        promoGoodsSet = describePromoSet(cart),
        isUserClickedOnCartTab = isUserClickedOnCartTab,
        unavailableProduct = resolveAvailabilityType(cart.availableItems, cart.unavailableItems),
        unavailableProductSkus = cart.unavailableItems.map { it.article },
        promoType = cart.promos.map { it.type },
        promoId = cart.promos.map { it.id },
        promoName = cart.promos.map { it.title },
        abNewCart = abNewCart
    )
}
