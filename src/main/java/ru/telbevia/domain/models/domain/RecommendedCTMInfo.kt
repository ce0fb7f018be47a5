/*
 * Carries a recommendation block's header fields without its products.
 */
package ru.telbevia.domain.models.domain

data class RecommendedCTMInfo(
    val title: String? = null,
    val description: String? = null,
    val descriptionType: String? = null,
    val bgImage: String? = null,
    val targetUrl: String? = null,
) {
    /**
     * Copies the five header fields from a RecommendedCTM and leaves its product list behind.
     */
    constructor(recommendedCTM: RecommendedCTM) : this(
        title = recommendedCTM.title,
        description = recommendedCTM.description,
        descriptionType = recommendedCTM.descriptionType,
        bgImage = recommendedCTM.bgImage,
        targetUrl = recommendedCTM.targetUrl
    )
}
