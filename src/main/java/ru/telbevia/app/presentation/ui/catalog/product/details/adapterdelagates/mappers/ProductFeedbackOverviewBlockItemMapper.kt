/*
 * Produces the feedback summary block: the rating and question counters with their labels, the
 * first three user photos, the full photo list and a "+N" label for the remaining photos. Zero
 * counts switch the labels to fallback strings. Positive and negative points stay null while their
 * shimmer is shown.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackSummaryBlockItem
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Product

fun Product.getExtraPhotosLabel(): String? {
    // Three photos are shown as previews, the rest is counted in the label
    val extraPhotosCount = feedback.usersPhotos?.size.orZeroInt() - 3
    // For example, 5 photos give "+2". Three or fewer photos, or none, give null.
    return if (extraPhotosCount > 0) "+$extraPhotosCount" else null
}

fun Product.getTopPhotos(): Triple<String?, String?, String?> {
    val topPhotos = feedback.usersPhotos
        ?.map { it.photo }
    // Missing positions are null, so two photos give (first, second, null).
    return Triple(first = topPhotos?.getOrNull(0), topPhotos?.getOrNull(1), topPhotos?.getOrNull(2))
}

fun Product.toFeedbackSummaryBlockItem(resourceManager: ResourceManager): ProductFeedbackSummaryBlockItem {
    return ProductFeedbackSummaryBlockItem(
        rating = feedback.rating.takeIf { feedback.totalFeedbackCount > 0 }?.toString().orEmpty(),
        tvReviewQuantity = if (feedback.totalFeedbackCount > 0) {
            resourceManager.getQuantityString(R.plurals.product_details_rating_count, feedback.totalFeedbackCount)
        } else {
            resourceManager.getString(R.string.no_reviews_title)
        },
        questionsQuantity = feedback.totalFaqCount.takeIf { it > 0 }?.toString().orEmpty(),
        questionsTitle = if (feedback.totalFaqCount > 0) {
            resourceManager.getQuantityString(R.plurals.product_details_questions_count, feedback.totalFaqCount)
        } else {
            resourceManager.getString(R.string.ask_title)
        },
        photos = getTopPhotos(),
        allPhotos = feedback.usersPhotos?.map { it.photo }.orEmpty(),
        extraPhotosTitle = getExtraPhotosLabel(),
        positive = null,
        negative = null,
        showAdvantagesAndFlawsShimmer = true
    )
}
