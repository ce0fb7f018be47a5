/*
 * Holds one immutable snapshot of the cart screen: the constructor parameters carry loaded data,
 * feature flags and counters, and the body derives selection flags and a flat list from them. All
 * derived values are computed once, when the object is built, so changing any input means making a
 * new instance, for example with copy(), which recomputes them. displayItems reads the selection
 * flags declared above it and passes nearly every parameter on to buildCartState. When cartUiModel
 * is null, all derived flags are false and the list is empty.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.domain.models.domain.ProductsRetailRocketModel
import ru.telbevia.domain.models.domain.UnpaidOrdersModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.UserType

data class CartViewState(
    val cartState: CartState = CartState.Loading,
    val cartUiModel: CartUiModel? = null,
    val removedItems: List<CartUiModel.AvailableItem> = emptyList(),
    val unpaidOrders: UnpaidOrdersModel? = null,
    val retailRocketModel: ProductsRetailRocketModel? = null,
    val recBlocksModel: ProductsRecBlocksModel? = null,
    val recommendedBlock: RecBlockDI? = null,
    val emptyCartRecBlockItem: RecBlockDI? = null,
    val orderInfo: ByOneClickUiModel? = null,
    val isUserAuthorized: Boolean = false,
    val abYandex: String? = "",
    val isRedesign: Boolean = false,
    val useIntervalExpiration: Boolean = false,
    val isRecommendationRedesign: Boolean = false,
    val isXPlusServiceEnabled: Boolean = false,
    val isPaymentTestGroupB: Boolean = false,
    val showUlBlock: Boolean = false,
    val userType: UserType = UserType.PHYSICAL,
    val statusEdo: Boolean = false,
    var warningMsg: String? = null,
    val isCartUpdate: Boolean = false,
    val isCartLoaded: Boolean = false,
    val shownReplacements: Set<String> = emptySet(),
    val loadCounter: Int = 0,
    val totalSum: Int = 0,
    val recommendationImpressionEpoch: Int = 0,
) {
    /**
     * Declared outside the primary constructor, so this and cartEpoch are left out of equals,
     * hashCode and toString, and copy() gives them their initial values again.
     */
    var isInitialized: Boolean = false
        private set

    var cartEpoch: Int = 0
        private set

    /**
     * An empty availableItems list gives true, because all() is true for no elements. A null cart
     * gives null, which is then passed to booleanOrFalse.
     */
    val isAllAvailableSelected = cartUiModel?.availableItems?.all { it.isSelected }.booleanOrFalse()
    /**
     * Uses the model's availableItemsQuantity counter, not the size of the availableItems list.
     */
    val hasAvailableItems = cartUiModel?.availableItemsQuantity.intOrZero() > 0
    /**
     * A cart whose quantity is 0 still counts as non-empty when unavailableItems has entries. A
     * null cart makes both sides false.
     */
    val hasAnyItems = cartUiModel?.itemsQuantity.intOrZero() > 0 ||
            !cartUiModel?.unavailableItems.isNullOrEmpty()

    /**
     * Unlike the check above, this is false for an empty list.
     */
    val isAnyAvailableSelected = cartUiModel?.availableItems?.any { it.isSelected }.booleanOrFalse()

    /** Плоский лист CartDisplayItem */
    val displayItems: List<Diffable<*>> = cartUiModel?.let {
        // Must stay below the derived flags it reads. A null abYandex is sent as an empty string,
        // and loadCounter is passed as the replacement-suggestion impression epoch.
        buildCartState(
            cart = it,
            ordersUnpaid = unpaidOrders,
            removedFromCart = removedItems,
            recommendedProducts = retailRocketModel,
            recommendedProductsNew = recBlocksModel,
            cartRecommendedProductsNew = recommendedBlock,
            emptyCartRecommendedProductsNew = emptyCartRecBlockItem,
            isAllAvailableItemsChecked = isAllAvailableSelected,
            isAnyAvailableItemSelected = isAnyAvailableSelected,
            isCartFull = hasAnyItems,
            isAuthorized = isUserAuthorized,
            abYmPaySplit = abYandex.orEmpty(),
            abNewCartIsActivated = isRedesign,
            isIntervalExpirationTimeActivated = useIntervalExpiration,
            xPlusServiceActivated = isXPlusServiceEnabled,
            isUlCartOrderFlowEnabled = showUlBlock,
            currentUserType = userType,
            isEdoStatusActive = statusEdo,
            paymentTotalBonusesAmount = it.totals.bonuses,
            replacementsSuggestImpressionEpoch = loadCounter,
            recommendationImpressionEpoch = recommendationImpressionEpoch,
            isRecommendationRedesignEnabled = isRecommendationRedesign,
        )
    }.orEmpty()
}
