/*
 * Converts a shopping cart in two steps: a network response becomes a domain CartModel, and a
 * domain CartModel becomes a CartUiModel for display. The first step copies values unchanged,
 * rebuilding each nested structure: totals, location, available and unavailable items, their
 * replacements, and promos with their groups. The second step walks the same shape but fills
 * defaults and mixes in caller input: a favorites list, a promo flag, a user type conversion and
 * price fallbacks. The steps are joined only through types, since toCartUiModel takes the domain
 * model that toCartModel returns.
 */
package ru.telbevia.domain.mappers

import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.domain.models.data.CartResponse
import ru.telbevia.domain.models.domain.CartModel
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.UserType

/**
 * No value is changed or defaulted here. Lists read with a safe call (labels, hints and
 * replacements) stay null when the response has null rather than becoming empty. Every other list
 * is mapped element by element, so order is kept and an empty list stays empty. Each label keeps
 * its own isPromoEnabled from the response, which the UI step later overwrites.
 */
fun CartResponse.toCartModel(): CartModel = CartModel(
    itemsQuantity = itemsQuantity,
    availableItemsQuantity = availableItemsQuantity,
    userType = userType,
    isUserAgreedToEdo = isUserAgreedToEdo,
    isYandexPayShown = isYandexPayShown,
    isYandexSplitShown = isYandexSplitShown,
    totals = CartModel.Totals(
        withDiscount = totals.withDiscount,
        withoutDiscount = totals.withoutDiscount,
        discount = totals.discount,
        bonuses = totals.bonuses
    ),
    location = CartModel.Location(
        id = location.id,
        name = location.name
    ),
    availableItems = availableItems.map { availableItem ->
        CartModel.AvailableItem(
            id = availableItem.id,
            name = availableItem.name,
            article = availableItem.article,
            deliveryDescription = availableItem.deliveryDescription,
            isSelected = availableItem.isSelected,
            imageUrl = availableItem.imageUrl,
            url = availableItem.url,
            size = availableItem.size,
            quantity = availableItem.quantity,
            availableQuantity = availableItem.availableQuantity,
            isFavorite = availableItem.isFavorite,
            type = availableItem.type,
            prices = CartModel.AvailableItem.Prices(
                new = availableItem.prices.new,
                old = availableItem.prices.old,
                discountPercent = availableItem.prices.discountPercent
            ),
            summary = CartModel.AvailableItem.Summary(
                new = availableItem.summary.new,
                old = availableItem.summary.old,
                discountPercent = availableItem.summary.discountPercent
            ),
            labels = availableItem.labels?.map { label ->
                CartModel.AvailableItem.Label(
                    promoId = label.promoId,
                    promoType = label.promoType,
                    backgroundColor = label.backgroundColor,
                    textColor = label.textColor,
                    name = label.name,
                    isPromoEnabled = label.isPromoEnabled
                )
            },
            hints = availableItem.hints?.map { hint ->
                CartModel.AvailableItem.Hint(
                    name = hint.name
                )
            }
        )
    },
    unavailableItems = unavailableItems.map { unavailableItem ->
        CartModel.UnavailableItem(
            id = unavailableItem.id,
            name = unavailableItem.name,
            article = unavailableItem.article,
            imageUrl = unavailableItem.imageUrl,
            unavailability = CartModel.UnavailableItem.Unavailability(
                reason = unavailableItem.unavailability.reason,
                description = unavailableItem.unavailability.description
            ),
            replacements = unavailableItem.replacements?.let { replacements ->
                CartModel.UnavailableItem.Replacements(
                    title = replacements.title,
                    subtitle = replacements.subtitle,
                    items = replacements.items.map { item ->
                        CartModel.UnavailableItem.Replacements.Item(
                            id = item.id,
                            article = item.article,
                            name = item.name,
                            imageUrl = item.imageUrl,
                            url = item.url,
                            ratingAvg = item.ratingAvg,
                            reviewQty = item.reviewQty,
                            prices = CartModel.UnavailableItem.Replacements.Item.Prices(
                                old = item.prices.old,
                                new = item.prices.new,
                                discountPercent = item.prices.discountPercent
                            )
                        )
                    }
                )
            }
        )
    },
    promos = promos.map { promo ->
        CartModel.Promo(
            id = promo.id,
            type = promo.type,
            title = promo.title,
            subtitle = promo.subtitle,
            dateFrom = promo.dateFrom,
            dateTo = promo.dateTo,
            completeSetsCount = promo.completeSetsCount,
            hasIncompleteSets = promo.hasIncompleteSets,
            groups = promo.groups.map { group ->
                CartModel.Promo.Group(
                    id = group.id,
                    name = group.name,
                    isGift = group.isGift,
                    isInBasket = group.isInBasket
                )
            }
        )
    }
)

/**
 * For available items, isFavorite is recomputed from favorites with a linear scan per item,
 * ignoring the domain value; with the default empty list no item is a favorite. The key is the
 * article when present, else the id: favorites ["A1"] marks an item with article null and id "A1",
 * but not one with article "B2" and id "A1". A null article then becomes an empty string. A null
 * old price takes the new price (new 500, old null gives old 500), while replacement prices fall
 * back the other way, a null new taking old. Every label's isPromoEnabled is replaced by the
 * isPromoEnabled argument.
 */
fun CartModel.toCartUiModel(
    favorites: List<String> = emptyList(),
    isPromoEnabled: Boolean = false
): CartUiModel = CartUiModel(
    itemsQuantity = itemsQuantity,
    availableItemsQuantity = availableItemsQuantity,
    userType = UserType.toUserType(userType),
    isUserAgreedToEdo = isUserAgreedToEdo.booleanOrFalse(),
    isYandexPayShown = isYandexPayShown,
    isYandexSplitShown = isYandexSplitShown,
    totals = CartUiModel.Totals(
        withDiscount = totals.withDiscount,
        withoutDiscount = totals.withoutDiscount,
        discount = totals.discount,
        bonuses = totals.bonuses
    ),
    location = CartUiModel.Location(
        id = location.id,
        name = location.name
    ),
    isPromoEnabled = isPromoEnabled,
    availableItems = availableItems.map { availableItem ->
        CartUiModel.AvailableItem(
            id = availableItem.id,
            name = availableItem.name,
            article = availableItem.article.orEmpty(),
            deliveryDescription = availableItem.deliveryDescription,
            isSelected = availableItem.isSelected,
            imageUrl = availableItem.imageUrl,
            url = availableItem.url,
            size = availableItem.size,
            quantity = availableItem.quantity,
            availableQuantity = availableItem.availableQuantity,
            // Favorites are matched by article, falling back to the item id
            isFavorite = favorites.any { it == (availableItem.article ?: availableItem.id) },
            type = availableItem.type,
            prices = CartUiModel.AvailableItem.Prices(
                new = availableItem.prices.new,
                old = availableItem.prices.old ?: availableItem.prices.new,
                discountPercent = availableItem.prices.discountPercent
            ),
            summary = CartUiModel.AvailableItem.Summary(
                new = availableItem.summary.new,
                old = availableItem.summary.old ?: availableItem.summary.new,
                discountPercent = availableItem.summary.discountPercent
            ),
            labels = availableItem.labels?.map { label ->
                CartUiModel.AvailableItem.Label(
                    promoId = label.promoId,
                    promoType = label.promoType,
                    backgroundColor = label.backgroundColor,
                    textColor = label.textColor,
                    name = label.name,
                    isPromoEnabled = isPromoEnabled
                )
            },
            hints = availableItem.hints?.map { hint ->
                CartUiModel.AvailableItem.Hint(
                    name = hint.name
                )
            }
        )
    },
    unavailableItems = unavailableItems.map { unavailableItem ->
        CartUiModel.UnavailableItem(
            id = unavailableItem.id,
            name = unavailableItem.name,
            article = unavailableItem.article.orEmpty(),
            imageUrl = unavailableItem.imageUrl,
            isFavorite = favorites.any { it == (unavailableItem.article ?: unavailableItem.id) },
            unavailability = CartUiModel.UnavailableItem.Unavailability(
                reason = unavailableItem.unavailability.reason,
                description = unavailableItem.unavailability.description
            ),
            replacements = unavailableItem.replacements?.let { replacements ->
                CartUiModel.UnavailableItem.Replacements(
                    title = replacements.title,
                    subtitle = replacements.subtitle,
                    items = replacements.items.map { item ->
                        CartUiModel.UnavailableItem.Replacements.Item(
                            id = item.id,
                            article = item.article,
                            name = item.name,
                            imageUrl = item.imageUrl,
                            url = item.url,
                            ratingAvg = item.ratingAvg,
                            reviewQty = item.reviewQty,
                            prices = CartUiModel.UnavailableItem.Replacements.Item.Prices(
                                old = item.prices.old,
                                new = item.prices.new ?: item.prices.old,
                                discountPercent = item.prices.discountPercent
                            )
                        )
                    }
                )
            }
        )
    },
    promos = promos.map { promo ->
        CartUiModel.Promo(
            id = promo.id,
            type = promo.type,
            title = promo.title,
            subtitle = promo.subtitle,
            dateFrom = promo.dateFrom,
            dateTo = promo.dateTo,
            completeSetsCount = promo.completeSetsCount,
            hasIncompleteSets = promo.hasIncompleteSets,
            groups = promo.groups.map { group ->
                CartUiModel.Promo.Group(
                    id = group.id,
                    name = group.name,
                    isGift = group.isGift,
                    isInBasket = group.isInBasket
                )
            }
        )
    }
)
