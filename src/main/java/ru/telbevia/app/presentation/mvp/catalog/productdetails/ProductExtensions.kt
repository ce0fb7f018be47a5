/*
 * Extension helpers that turn a Product into an analytics AddToCart event or a lighter
 * ProductSmall, and derive the texts, colors and flags that screens show for it. None of them
 * changes the Product. Null optional fields fall back to defaults through orFalse, orZero, elvis
 * chains or firstOrNull.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import android.content.Context
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductStatus
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * Uses the articul when it is non-null, otherwise the productId, and returns its string form.
 */
fun Product.articulOrProductId() = (articul ?: productId).toString()

/**
 * Copies product fields into the event and passes the caller's context arguments through
 * unchanged; isNormal is true only when the product has no set.
 */
fun Product.toAddToCart(
        isRemove: Boolean,
        addSource: String? = null,
        blockName: String? = null,
        promoId: String? = null,
        clickButton: Boolean? = null,
        blockId: String? = null,
        markupId: String? = null,
        lastScreen: String? = null,
        cartSize: Int? = null,
        cartFinalPrice: Int? = null,
        cartItemArticuls: List<String>? = null,
        retailRocketType: RetailRocketType? = null
) = AddToCart(
        itemId = productId,
        itemArticul = articul,
        itemName = name,
        itemPriceNew = price.new,
        itemPriceOld = price.old,
        categoryId = categoryId,
        categoryName = categoryTitle,
        categoryType = categoryType,
        itemRating = feedback.rating,
        reviewsCount = feedback.totalFeedbackCount.toString(),
        isRemove = isRemove,
        retailSource = addSource,
        blockName = blockName,
        statusGoods = status.text,
        promoId = promoId,
        clickButton = clickButton,
        isNormal = set == null,
        blockId = blockId,
        markupId = markupId,
        lastScreen = lastScreen,
        cartSize = cartSize,
        cartFinalPrice = cartFinalPrice,
        cartItemArticuls = cartItemArticuls,
        retailRocketType = retailRocketType
)

/**
 * Only the BUY_OFFLINE status gets the unavailable-for-order text; every other status gets the
 * basket-unavailable text.
 */
fun Product.getUnavailableMessage(context: Context) =
        if (status.status == ProductStatus.BUY_OFFLINE) context.getString(R.string.unavailable_for_order) else context.getString(R.string.item_product_in_basket_not_available)

/**
 * Branches are checked in order, and a null showNewDesignComplects counts as false. With the flag
 * on, no additional items gives 1 and some gives 2; with it off, base items give 3, else 0.
 */
fun Product.getComplectType() =
        when (true) {
            (set?.additionalItems.isNullOrEmpty() && showNewDesignComplects.orFalse()) -> 1
            (!set?.additionalItems.isNullOrEmpty() && showNewDesignComplects.orFalse()) -> 2
            (!set?.baseItems.isNullOrEmpty() && !showNewDesignComplects.orFalse()) -> 3
            else -> 0
        }

/**
 * Null counts become zero, so 2 in basket with 3 in stock gives true, while a null stock always
 * gives false.
 */
fun Product.canAddToBasket() = quantityInBasket.orZero() < inStock.orZero()

/**
 * Size falls back from the product's own size to the size whose articul matches, then to the first
 * size; isAvailable is always true here.
 */
fun Product.toProductSmall() =  ProductSmall(id = productId,
    name = name,
    prices = price,
    image = images.firstOrNull(),
    images = images,
    squareImages = null,
    rating = feedback.rating,
    isBestPrice = isBestPrice,
    articul = articul,
    size = size
        ?: sizes?.items?.find { it.articul == articul }?.size
        ?: sizes?.items?.firstOrNull()?.size,
    tags = tags,
    statusText = status.text,
    status = null,
    favorites = isFavorite,
    numberOfReviews = feedback.feedbackList?.size?.toString(),
    isAvailable = true,
    quantity = quantityInBasket,
    discountId = null,
    categoryId = categoryId,
    categoryTitle = categoryTitle,
    categoryType = categoryType,
    color = color ?: colors?.firstOrNull()?.name,
    type = null,
    isAndroidArAvailable = false,
    lastVisibleImage = null,
    inStock = inStock)

/**
 * Builds a new map on each access, keyed like offers[articul], holding only base items marked
 * enough; with no set it is empty.
 */
val Product.offersQuantities: HashMap<String, Int>
    get() {
        val map = HashMap<String, Int>()
        set?.baseItems?.forEach {
            if (it.enough) map["offers[${it.articul}]"] = it.quantity
        }
        return map
    }
/**
 * Maps true to -1 and false to 1.
 */
val Boolean.signum: Int
    get() = when (this) {
        true -> -1
        false -> 1
    }

/**
 * A null status text becomes an empty string.
 */
fun Product.getStatusText(resourceManager: ResourceManager) =
        when (status.status.isBuyOffline()) {
            true -> resourceManager.getString(R.string.status_buy_offline)
            false -> status.text
        } ?: ""

/**
 * The offline check comes first, so an offline product gets its own green even when isAvailable is
 * also true.
 */
fun Product.getStatusColor() = when {
    status.status.isBuyOffline() -> R.color.green_14AD98
    status.isAvailable -> R.color.green_00A55F
    else -> R.color.button_text_red
}
