/*
 * Extension helpers that turn a product-detail Product into analytics events, a ProductSmall, and
 * a few derived flags and codes for the product screen. None of them change the product; each
 * reads its fields and falls back when nested parts are null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.analytic.TrackOpenAr
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductStatus
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.utils.MathUtils

/**
 * Uses articul when present, otherwise productId, and returns it as text.
 */
fun Product.articulOrProductId(): String = (articul ?: productId).toString()

/**
 * Builds the add-to-cart analytics event. Category name falls back to the last segment of
 * categoryPath, e.g. "a/b/Sofas" gives "Sofas". isNormal is true only when the product has no set,
 * and unavailableProduct is the inverse of status.isAvailable.
 */
fun Product.toAddToCartEvent(
    isRemove: Boolean,
    blockName: String? = null,
    isPromo: Boolean = false,
    promoId: String? = null,
    promoType: String? = null,
    promoName: String? = null,
    clickButton: Boolean? = false,
    markupId: String? = null,
    lastScreen: String? = null,
    cartSize: Int? = null,
    cartFinalPrice: Int? = null,
    cartItemArticuls: List<String>? = null,
    retailRocketType: RetailRocketType? = null,
    blockId: String? = null
): AddToCart = AddToCart(
    itemId = productId,
    itemArticul = articul,
    itemName = name,
    itemPriceNew = price.new,
    itemPriceOld = price.old,
    categoryId = categoryId,
    categoryName = categoryTitle ?: categoryPath?.substringAfterLast("/"),
    categoryType = categoryType,
    itemRating = feedback.rating,
    reviewsCount = feedback.totalFeedbackCount.toString(),
    isRemove = isRemove,
    blockName = blockName,
    blockId = blockId,
    statusGoods = status.text,
    isPromo = isPromo,
    promoId = promoId,
    availabilityStatus = status.source,
    promoType = promoType,
    promoName = promoName,
    clickButton = clickButton,
    isNormal = set == null,
    markupId = markupId,
    lastScreen = lastScreen,
    cartSize = cartSize,
    cartFinalPrice = cartFinalPrice,
    cartItemArticuls = cartItemArticuls,
    retailRocketType = retailRocketType,
    unavailableProduct = status.isAvailable.not()
)


/**
 * Finds a question or answer by id in faqList and returns null when faqList is null or nothing
 * matches.
 */
fun Product.findFeedbackItem(
    feedbackItemId: Long,
    answerType: AnswerType
): Product.Feedback.FeedbackItem? {
    val questions = feedback.faqList
    return when (answerType) {
        // Questions are searched only at the top level.
        AnswerType.QUESTION -> questions?.firstOrNull { question -> question.id == feedbackItemId }
        // For answers, it takes the first question whose comments contain the id, then returns
        // that comment from it.
        AnswerType.ANSWER -> questions
            ?.firstOrNull { question -> (question.comments?.map { it.id } ?: emptyList()).contains(feedbackItemId) }
            ?.let { question ->
                question.comments?.firstOrNull { answer -> answer.id == feedbackItemId }
            }
    }
}

/**
 * Maps the complect layout to a code by checking the branches in order, so isHardType wins over
 * the rest. A missing set or missing additionalItems counts as empty for code 1. Example: not
 * hard, showNewDesignComplects null, baseItems non-empty gives 3. No base items with the old
 * design gives 0.
 */
fun Product.getComplectType(): Int {
    return when {
        isHardType -> 4
        set?.additionalItems?.isNotEmpty().orFalse().not() && showNewDesignComplects.orFalse() -> 1
        set?.additionalItems?.isNotEmpty().orFalse() && showNewDesignComplects.orFalse() -> 2
        set?.baseItems?.isNotEmpty().orFalse() && showNewDesignComplects.orFalse().not() -> 3
        else -> 0
    }
}

/**
 * Both counts pass through orZeroInt. The result is true while the basket quantity is below stock,
 * e.g. 2 in basket with 3 in stock gives true.
 */
internal fun Product.canAddToBasket(): Boolean = quantityInBasket.orZeroInt() < inStock.orZeroInt()

/**
 * Accepts a null product, in which case every field of the event is null. itemDiscount is computed
 * from the new and old prices by MathUtils.discount.
 */
fun Product?.toTrackOpenAr() = TrackOpenAr(
    categoryId = this?.categoryId,
    categoryName = this?.categoryTitle,
    isOpen = this?.previewAr,
    itemDiscount = this?.price?.let { MathUtils.discount(it.new, it.old) },
    itemId = this?.productId,
    itemName = this?.name,
    itemPrice = this?.price?.new,
    itemRating = this?.feedback?.rating,
    photoQuantity = this?.images?.size,
    reviewsAmount = this?.feedback?.totalFeedbackCount,
    complexAsOne = this?.complexAsOne,
    ugcQuantity = this?.feedback?.usersPhotos?.size
)

/**
 * size uses the product's own size, then the sizes entry whose articul equals the product's, then
 * the first entry. status and discountId are always null and isAvailable is always true.
 * numberOfReviews counts the loaded feedbackList, not totalFeedbackCount.
 */
fun Product.toProductSmall(): ProductSmall {
    return ProductSmall(
        id = productId,
        name = name,
        prices = price,
        image = images.firstOrNull(),
        images = images,
        rating = feedback.rating,
        isBestPrice = isBestPrice,
        articul = articul,
        size = size ?: sizes?.items?.find { it.articul == this.articul }?.size ?: sizes?.items?.firstOrNull()?.size,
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
        inStock = inStock
    )
}

/**
 * A "Продавец" relation with a non-null value comes first. Otherwise a "Коллекция" entry is chosen
 * over "Бренд". If that "Коллекция" entry's value is null, the result is null and "Бренд" is not
 * tried.
 */
fun Product.getMainRelationValue(): String? =
    relations?.find { it.name == "Продавец" }?.value
        ?: (relations?.find { it.name == "Коллекция" } ?: relations?.find { it.name == "Бренд" })?.value

/**
 * Whether the product screen lets this product go into the basket: it is available and its status
 * is neither an offline purchase, a consultation request nor unavailable (the statuses for which
 * the buy buttons answer with a message instead).
 */
val Product.isNewOfProductDetail: Boolean
    get() = status.isAvailable && status.status !in listOf(
        ProductStatus.BUY_OFFLINE,
        ProductStatus.NOT_AVAILABLE,
        ProductStatus.NOT_AVAILABLE_CONSULTATION,
        ProductStatus.RECORD_FORM_FOR_CONSULTATION,
    )
