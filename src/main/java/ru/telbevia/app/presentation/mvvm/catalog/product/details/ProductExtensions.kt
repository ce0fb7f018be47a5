package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.analytic.TrackOpenAr
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.utils.MathUtils

/**
 * Falls back to productId when the product has no articul.
 */
fun Product.articulOrProductId(): String = (articul ?: productId).toString()

/**
 * Three fields are derived here: categoryTitle falls back to the last path segment ("a/b/c" gives
 * "c"), isCustomPrice is true when there is no set, and isPickupMixCart is true when the status is
 * not available.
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
    id = productId,
    articul = articul,
    name = name,
    price = price.new,
    oldPrice = price.old,
    categoryId = categoryId,
    categoryTitle = categoryTitle ?: categoryPath?.substringAfterLast("/"),
    categoryType = categoryType,
    rating = feedback.rating,
    reviewCount = feedback.totalFeedbackCount.toString(),
    isRemove = isRemove,
    blockName = blockName,
    blockId = blockId,
    deliveryType = status.text,
    isPromo = isPromo,
    promoId = promoId,
    promoBlockName = status.source,
    promoType = promoType,
    promoCampaignName = promoName,
    clickButton = clickButton,
    isCustomPrice = set == null,
    markupId = markupId,
    lastScreen = lastScreen,
    cartSize = cartSize,
    cartFinalPrice = cartFinalPrice,
    cartItemArticuls = cartItemArticuls,
    retailRocketType = retailRocketType,
    isPickupMixCart = status.isAvailable.not()
)


/**
 * QUESTION searches the top-level FAQ entries. ANSWER first finds the question whose comments hold
 * the id, then returns that comment. The result is null if there is no FAQ or no match.
 */
fun Product.findFeedbackItem(
    feedbackItemId: Long,
    answerType: AnswerType
): Product.Feedback.FeedbackItem? {
    val questions = feedback.faqList
    return when (answerType) {
        AnswerType.QUESTION -> questions?.firstOrNull { question -> question.id == feedbackItemId }
        AnswerType.ANSWER -> questions
            ?.firstOrNull { question -> (question.comments?.map { it.id } ?: emptyList()).contains(feedbackItemId) }
            ?.let { question ->
                question.comments?.firstOrNull { answer -> answer.id == feedbackItemId }
            }
    }
}

/**
 * Order matters because isHardType wins first. A product with no set but with the new design gives
 * 1, because a null additionalItems counts as empty.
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
 * Adding is allowed only while the basket holds fewer units than are in stock.
 */
internal fun Product.canAddToBasket(): Boolean = quantityInBasket.orZeroInt() < inStock.orZeroInt()

/**
 * The receiver may be null, in which case every field is null instead of throwing.
 */
fun Product?.toTrackOpenAr() = TrackOpenAr(
    categoryId = this?.categoryId,
    categoryTitle = this?.categoryTitle,
    previewAr = this?.previewAr,
    discount = this?.price?.let { MathUtils.discount(it.new, it.old) },
    productId = this?.productId,
    productName = this?.name,
    productPrice = this?.price?.new,
    productRating = this?.feedback?.rating,
    productPhotoCount = this?.images?.size,
    opinionsCount = this?.feedback?.totalFeedbackCount,
    productKitType = this?.complexAsOne,
    productUserPhotoCount = this?.feedback?.usersPhotos?.size
)

/**
 * Size is taken from the product itself, then from the size entry with this articul, then from the
 * first size.
 */
fun Product.toProductSmall(): ProductSmall {
    return ProductSmall(
        id = productId,
        name = name,
        price = price,
        previewImg = images.firstOrNull(),
        images = images,
        rating = feedback.rating,
        isBestPrice = isBestPrice,
        articul = articul,
        size = size ?: sizes?.items?.find { it.articul == this.articul }?.size ?: sizes?.items?.firstOrNull()?.size,
        tags = tags,
        status = status.text,
        buttonType = null,
        isFavorite = isFavorite,
        feedbackCount = feedback.feedbackList?.size?.toString(),
        isLoaded = true,
        cartCount = quantityInBasket,
        match = null,
        categoryId = categoryId,
        categoryTitle = categoryTitle,
        categoryType = categoryType,
        color = color ?: colors?.firstOrNull()?.name,
        inStock = inStock
    )
}

/**
 * A seller with a null value falls through to collection. A collection with a null value does not
 * fall through to brand.
 */
fun Product.getMainRelationValue(): String? =
    relations?.find { it.name == "Продавец" }?.value
        ?: (relations?.find { it.name == "Коллекция" } ?: relations?.find { it.name == "Бренд" })?.value
