/*
 * Turns a cart model plus flags and recommendation data into the ordered, flat list of diffable
 * rows that the cart screen's adapter renders. The public builder only forwards its arguments by
 * name to the private worker, which picks one of two layouts: a full cart or an empty cart. The
 * new-cart flag chooses between the redesigned and older row types in each block. Spacer rows take
 * ids from a file-level counter that the worker resets at the start of every build.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.BonusesNotificationItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartHeaderAvailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartHeaderUnavailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemAvailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemAvailableRedesign
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemUnavailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartSpaceItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.EmptyCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.LocationItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.ProductsCountItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.RecommendProductsEmptyItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.RecommendProductsItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.RestoreCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.TotalCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.TotalCartItemRedesign
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UserTypeSwitchItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers.toReplacementsBlockModel
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers.toUnpaidOrderItems
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers.toUnpaidOrderListItems
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.domain.models.domain.ProductsRetailRocketModel
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.UnpaidOrdersModel
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.Tag
import ru.telbevia.domain.models.presentation.UserType

/**
 * Собирает список элементов корзины для адаптера: неоплаченные заказы, доступные,
 * удалённые и недоступные позиции, рекомендации и итоговую сумму.
 */
fun buildCartState(
    cart: CartUiModel,
    ordersUnpaid: UnpaidOrdersModel?,
    removedFromCart: List<CartUiModel.AvailableItem>,
    recommendedProducts: ProductsRetailRocketModel?,
    recommendedProductsNew: ProductsRecBlocksModel?,
    cartRecommendedProductsNew: RecBlockDI?,
    emptyCartRecommendedProductsNew: RecBlockDI?,
    isAllAvailableItemsChecked: Boolean,
    isAnyAvailableItemSelected: Boolean,
    isCartFull: Boolean,
    isAuthorized: Boolean,
    abYmPaySplit: String,
    abNewCartIsActivated: Boolean,
    isIntervalExpirationTimeActivated: Boolean,
    xPlusServiceActivated: Boolean,
    isUlCartOrderFlowEnabled: Boolean,
    currentUserType: UserType,
    isEdoStatusActive: Boolean,
    paymentTotalBonusesAmount: Int,
    replacementsSuggestImpressionEpoch: Int,
    recommendationImpressionEpoch: Int,
    isRecommendationRedesignEnabled: Boolean,
): List<Diffable<*>> = buildCartItems(
    cartUiModel = cart,
    unpaidOrdersModel = ordersUnpaid,
    removedFromCartAvailableItems = removedFromCart,
    recommendedProducts = recommendedProducts,
    recommendedProductsNew = recommendedProductsNew,
    cartRecommendedProductsNew = cartRecommendedProductsNew,
    emptyCartRecommendedProductsNew = emptyCartRecommendedProductsNew,
    isAllAvailableItemsChecked = isAllAvailableItemsChecked,
    isAnyAvailableItemSelected = isAnyAvailableItemSelected,
    isCartFull = isCartFull,
    isAuthorized = isAuthorized,
    abYmPaySplit = abYmPaySplit,
    abNewCartIsActivated = abNewCartIsActivated,
    isIntervalExpirationTimeActivated = isIntervalExpirationTimeActivated,
    xPlusServiceActivated = xPlusServiceActivated,
    isUlCartOrderFlowEnabled = isUlCartOrderFlowEnabled,
    currentUserType = currentUserType,
    isEdoStatusActive = isEdoStatusActive,
    paymentTotalBonusesAmount = paymentTotalBonusesAmount,
    replacementsSuggestImpressionEpoch = replacementsSuggestImpressionEpoch,
    recommendationImpressionEpoch = recommendationImpressionEpoch,
    isRecommendationRedesignEnabled = isRecommendationRedesignEnabled,
)

// Счётчик для идентификаторов разделителей, сбрасывается при каждой сборке списка
private var idCounter = 0L

/**
 * Returning the counter to zero lets each rebuild hand out the same spacer ids in the same order,
 * so the diff can match spacers between an old list and a new one.
 */
private fun resetIdCounter() { idCounter = 0L }
/**
 * Increments first, then shifts left by 16 bits, so the first spacer gets 65536 and the second
 * 131072; within one build every spacer id is a distinct multiple of 65536.
 */
private fun nextItemId(): Long = (++idCounter).shl(16)

/**
 * Appends rows top to bottom in display order, so the order of the add calls below is the order on
 * screen. It computes nothing after assembly; the adapter takes the returned list as is.
 */
private fun buildCartItems(
    cartUiModel: CartUiModel,
    unpaidOrdersModel: UnpaidOrdersModel?,
    removedFromCartAvailableItems: List<CartUiModel.AvailableItem>,
    recommendedProducts: ProductsRetailRocketModel?,
    recommendedProductsNew: ProductsRecBlocksModel?,
    cartRecommendedProductsNew: RecBlockDI?,
    emptyCartRecommendedProductsNew: RecBlockDI?,
    isAllAvailableItemsChecked: Boolean,
    isAnyAvailableItemSelected: Boolean,
    isCartFull: Boolean,
    isAuthorized: Boolean,
    abYmPaySplit: String,
    abNewCartIsActivated: Boolean,
    isIntervalExpirationTimeActivated: Boolean,
    xPlusServiceActivated: Boolean,
    isUlCartOrderFlowEnabled: Boolean,
    currentUserType: UserType,
    isEdoStatusActive: Boolean,
    paymentTotalBonusesAmount: Int,
    replacementsSuggestImpressionEpoch: Int,
    recommendationImpressionEpoch: Int,
    isRecommendationRedesignEnabled: Boolean,
): List<Diffable<*>> {
    val cartItems = mutableListOf<Diffable<*>>()
    // Must run before any spacer is created in this build, otherwise spacer ids would keep growing
    // from the previous build.
    resetIdCounter()
    // This one flag selects the redesigned variant in every block below: unpaid orders, product
    // rows, spacer heights and the totals row.
    val isNewOrdersBlockExists = abNewCartIsActivated
    // Stays null when there is no unpaid-orders model, and then no unpaid rows and no spacer are
    // added; only the redesigned mapping receives the interval-expiration flag.
    val unpaidOrdersDelegates: List<Diffable<*>>? = if (isNewOrdersBlockExists) {
        unpaidOrdersModel?.toUnpaidOrderListItems(isIntervalExpirationTimeActivated)
    } else {
        unpaidOrdersModel?.toUnpaidOrderItems()
    }
    val cartSpaceItemHeight = R.dimen.dimen_24
    // A full cart gets location, product, recommendation and totals rows. Otherwise only unpaid
    // orders, the empty-cart row and recommendations are shown.
    if (isCartFull) {
        cartItems.add(LocationItem(name = cartUiModel.location.name))
        if (isUlCartOrderFlowEnabled) {
            cartItems.add(UserTypeSwitchItem(userType = currentUserType, statusEdo = isEdoStatusActive))
        }
        unpaidOrdersDelegates?.let { delegates ->
            cartItems.addAll(delegates)
            // The spacer is added only after a non-empty list of unpaid rows, using the dimen_8
            // height under the new block and dimen_24 otherwise.
            if (delegates.isNotEmpty()) {
                cartItems.add(
                    CartSpaceItem(
                        nextItemId(),
                        if (isNewOrdersBlockExists) R.dimen.dimen_8 else cartSpaceItemHeight
                    )
                )
            }
        }
        // intOrZero treats a missing quantity as zero, so the count row appears only under the new
        // block and only for a positive quantity.
        if (isNewOrdersBlockExists && cartUiModel.itemsQuantity.intOrZero() > 0) {
            cartItems.add(ProductsCountItem(availableCount = cartUiModel.itemsQuantity))
        }
        // Both the older and redesigned row lists are always built from the same source list, so
        // they have equal length; only one of them is ever added, depending on the new-cart flag.
        val availableItems = cartUiModel.availableItems.map { availableItem ->
            CartItemAvailable(
                id = availableItem.id.toLong(),
                articul = availableItem.article,
                productId = availableItem.id,
                name = availableItem.name,
                summaryOldPrice = availableItem.summary.old,
                summaryNewPrice = availableItem.summary.new,
                summaryDiscount = availableItem.summary.discountPercent,
                size = availableItem.size,
                imageUrl = availableItem.imageUrl,
                isFavorite = availableItem.isFavorite,
                categoryId = "",
                categoryTitle = "",
                categoryType = "",
                isAvailable = true,
                status = availableItem.deliveryDescription,
                quantity = availableItem.quantity,
                type = availableItem.type,
                tags = availableItem.labels?.map {
                    // promoId fills both id and tagPromo, and image, message and link are always
                    // null for label tags.
                    Tag(id = it.promoId, text = it.name, image = null, textColor = it.textColor, bgColor = it.backgroundColor, tagPromo = it.promoId, message = null, link = null, type = it.promoType, isPromoEnabled = it.isPromoEnabled)
                },
                inStock = availableItem.availableQuantity,
                promo = cartUiModel.promos,
                isDelayed = !availableItem.isSelected,
                isChangeQuantity = availableItem.quantity > availableItem.availableQuantity,
                hints = availableItem.hints?.map { it.name }.orEmpty(),
                isXPlusServiceActive = xPlusServiceActivated,
            )
        }
        // Differs from the older row in carrying prices.new as newPrice and in turning each hint
        // into a Tag with only its text set, instead of a plain string.
        val availableItemsCartRedesign = cartUiModel.availableItems.map { availableItem ->
            CartItemAvailableRedesign(
                id = availableItem.id.toLong(),
                articul = availableItem.article,
                productId = availableItem.id,
                name = availableItem.name,
                summaryOldPrice = availableItem.summary.old,
                summaryNewPrice = availableItem.summary.new,
                summaryDiscount = availableItem.summary.discountPercent,
                size = availableItem.size,
                imageUrl = availableItem.imageUrl,
                isFavorite = availableItem.isFavorite,
                categoryId = "",
                categoryTitle = "",
                categoryType = "",
                isAvailable = true,
                status = availableItem.deliveryDescription,
                quantity = availableItem.quantity,
                type = availableItem.type,
                newPrice = availableItem.prices.new,
                tags = availableItem.labels?.map {
                    Tag(id = it.promoId, text = it.name, image = null, textColor = it.textColor, bgColor = it.backgroundColor, tagPromo = it.promoId, message = null, link = null, type = it.promoType, isPromoEnabled = it.isPromoEnabled)
                },
                inStock = availableItem.availableQuantity,
                promo = cartUiModel.promos,
                isDelayed = !availableItem.isSelected,
                isChangeQuantity = availableItem.quantity > availableItem.availableQuantity,
                hints = availableItem.hints?.map { Tag(id = null, text = it.name, image = null, textColor = "", bgColor = null, tagPromo = null, message = null, link = null, type = null, isPromoEnabled = false) }.orEmpty(),
                isXPlusServiceActive = xPlusServiceActivated,
            )
        }
        // Unavailable rows carry zero prices, zero quantity and no size. The unavailability reason
        // fills both status and statusOnImage, and the description becomes the warning.
        val unavailableItems = cartUiModel.unavailableItems.map { unavailableItem ->
            CartItemUnavailable(
                id = unavailableItem.id.toLong(),
                articul = unavailableItem.article,
                productId = unavailableItem.id,
                name = unavailableItem.name,
                summaryOldPrice = 0,
                summaryNewPrice = 0,
                summaryDiscount = 0,
                isFavorite = unavailableItem.isFavorite,
                size = null,
                imageUrl = unavailableItem.imageUrl,
                categoryId = "",
                categoryTitle = "",
                categoryType = "",
                status = unavailableItem.unavailability.reason,
                isAvailable = false,
                type = "",
                quantity = 0,
                warning = unavailableItem.unavailability.description,
                statusOnImage = unavailableItem.unavailability.reason,
                replacements = unavailableItem.replacements?.toReplacementsBlockModel(),
                replacementsImpressionEpoch = replacementsSuggestImpressionEpoch,
            )
        }
        // Removed items are rebuilt as restore rows priced from prices.old and prices.new, not
        // from summary, and always marked available.
        val removedFromCartItems = removedFromCartAvailableItems.map {
            RestoreCartItem(
                id = it.id.toLong(),
                articul = it.article,
                productId = it.id,
                name = it.name,
                isFavorite = it.isFavorite,
                quantity = it.quantity,
                type = it.type,
                categoryId = "",
                categoryTitle = "",
                categoryType = "",
                oldPrice = it.prices.old,
                newPrice = it.prices.new,
                isAvailable = true,
            )
        }
        // Because both lists have equal length, this is simply a check that the cart has available
        // items; the header goes before them only in that case.
        if (availableItems.isNotEmpty() || availableItemsCartRedesign.isNotEmpty()) {
            cartItems.add(CartHeaderAvailable(isAllAvailableItemsChecked, isAnyAvailableItemSelected, isNewOrdersBlockExists))
            if (isNewOrdersBlockExists) cartItems.addAll(availableItemsCartRedesign) else cartItems.addAll(availableItems)
        }
        // Restore rows follow the available block and are added even when there are no available
        // items and therefore no header above them.
        cartItems.addAll(removedFromCartItems)
        // Only selected rows of the variant actually shown are kept. They feed the item count in
        // whichever totals row is used.
        val notDelayedItems: List<CartItem> = if (isNewOrdersBlockExists) {
            availableItemsCartRedesign.filterNot { it.isDelayed }
        } else {
            availableItems.filterNot { it.isDelayed }
        }
        val totalCostProducts = notDelayedItems.sumOf { it.summaryNewPrice }
        if (unavailableItems.isNotEmpty()) {
            // This is true only when the cart has no available items, whether checked or not.
            cartItems.add(CartHeaderUnavailable(isOnlyUnavailableItemsInCart = availableItems.isEmpty()))
            cartItems.addAll(unavailableItems)
        }
        // While recommendedProducts is null a placeholder block in its shimmer state is shown.
        // Afterwards the cart block is shown only when its product list is non-null and non-empty;
        // otherwise takeIf yields null and neither the block nor its spacer is added.
        if (isRecommendationRedesignEnabled) {
            // Пока рекомендации не получены, показывается блок-заглушка
            val recommendations = if (recommendedProducts == null) {
                RecBlockDI(
                    retailRocketType = RetailRocketType.BUY_WITH_THIS_PRODUCT_CART,
                    isShimmerVisible = true,
                )
            } else {
                cartRecommendedProductsNew?.takeIf { !it.products.isNullOrEmpty() }
            }
            recommendations?.let {
                cartItems.add(it)
                // The dimen_72 spacer is paired with the recommendation block and is never added
                // on its own.
                cartItems.add(
                    CartSpaceItem(
                        nextItemId(),
                        R.dimen.dimen_72
                    )
                )
            }
        } else {
            // A non-empty result adds the titled recommendation row, a null result adds the empty
            // placeholder row, and a non-null result with no products adds nothing.
            recommendedProducts?.let { recommended ->
                if (recommended.products.isNotEmpty()) {
                    cartItems.add(
                        RecommendProductsItem(
                            titleRes = R.string.order_registration_recommended_products_title,
                            products = recommended.products,
                            impressionEpoch = recommendationImpressionEpoch,
                        )
                    )
                }
            }
            if (recommendedProducts == null) cartItems.add(RecommendProductsEmptyItem())
        }
        // Only the PHYSICAL user type counts as an individual. This gates both payment badges and
        // the bonus display in the totals.
        val isIndividuallyUser = currentUserType == UserType.PHYSICAL
        // Each badge needs three conditions together: the model's own show flag, the split
        // parameter equal to the literal "C", and an individual user.
        val isYPayBadgeShown = cartUiModel.isYandexPayShown && abYmPaySplit == "C" && isIndividuallyUser
        val isYPaySplitBadgeShown = cartUiModel.isYandexSplitShown && abYmPaySplit == "C" && isIndividuallyUser

        // The redesigned totals row takes the externally supplied bonus-inclusive total and auth
        // state. The older row takes bonuses from the cart totals and shows them only to
        // individual users.
        if (isNewOrdersBlockExists) {
            // The item count sums quantities of selected rows only. For example, rows with
            // quantities 2 and 3 where the second is deselected give 2, while the cost fields come
            // straight from the cart totals.
            cartItems.add(
                TotalCartItemRedesign(
                    totalCost = cartUiModel.totals.withDiscount.intOrZero(),
                    totalCostInclBonuses = paymentTotalBonusesAmount,
                    productsCost = cartUiModel.totals.withoutDiscount,
                    discount = cartUiModel.totals.discount.intOrZero(),
                    itemsCount = notDelayedItems.sumOf { it.quantity },
                    showYandexPayBadge = isYPayBadgeShown,
                    showYandexSplitBadge = isYPaySplitBadgeShown,
                    isUserAuthorized = isAuthorized,
                    isUserPhysical = isIndividuallyUser,
                )
            )
        } else {
            cartItems.add(
                TotalCartItem(
                    totalCost = cartUiModel.totals.withDiscount.intOrZero(),
                    productsCost = cartUiModel.totals.withoutDiscount,
                    discount = cartUiModel.totals.discount.intOrZero(),
                    bonusesForBuy = cartUiModel.totals.bonuses,
                    itemsCount = notDelayedItems.sumOf { it.quantity },
                    showYandexPayBadge = isYPayBadgeShown,
                    showYandexSplitBadge = isYPaySplitBadgeShown,
                    showBonusesForBuy = isIndividuallyUser,
                )
            )
        }
        // The bonuses notification appears only for authorized users on the older layout, so it is
        // always the last row in that case.
        if (isAuthorized && !isNewOrdersBlockExists) {
            cartItems.add(BonusesNotificationItem())
        }
    } else {
        // An empty cart still lists unpaid orders. Here the spacer after them uses dimen_0 under
        // the new block and dimen_24 otherwise.
        unpaidOrdersDelegates?.let { delegates ->
            cartItems.addAll(delegates)
            if (delegates.isNotEmpty()) cartItems.add(
                CartSpaceItem(
                    nextItemId(),
                    if (isNewOrdersBlockExists) R.dimen.dimen_0 else cartSpaceItemHeight
                )
            )
        }
        // The empty-cart row is always added in this branch, after any unpaid orders and before
        // recommendations.
        cartItems.add(EmptyCartItem())
        // The shimmer here depends on recommendedProductsNew being null, not recommendedProducts,
        // and the filled state uses the empty-cart block under the same non-empty rule.
        if (isRecommendationRedesignEnabled) {
            // Пока рекомендации не получены, показывается блок-заглушка
            val recommendations = if (recommendedProductsNew == null) {
                RecBlockDI(
                    retailRocketType = RetailRocketType.EMPTY_BASKET,
                    isShimmerVisible = true,
                )
            } else {
                emptyCartRecommendedProductsNew?.takeIf { !it.products.isNullOrEmpty() }
            }
            recommendations?.let {
                cartItems.add(it)
                cartItems.add(
                    CartSpaceItem(
                        nextItemId(),
                        R.dimen.dimen_72
                    )
                )
            }
        } else {
            // The older empty-cart layout uses recommendedProductsNew with its own title. As in
            // the full cart, null shows the placeholder and an empty list shows nothing.
            recommendedProductsNew?.let {
                if (it.products.isNotEmpty()) {
                    cartItems.add(
                        RecommendProductsItem(
                            titleRes = R.string.cart_recommendations_viewed_before,
                            products = it.products,
                            impressionEpoch = recommendationImpressionEpoch,
                        )
                    )
                }
            }
            if (recommendedProductsNew == null) cartItems.add(RecommendProductsEmptyItem())
        }
    }
    // The list is returned as built. Spacer ids restart from 65536 in every build, so the diff
    // sees unchanged ids when the layout is unchanged.
    return cartItems
}
