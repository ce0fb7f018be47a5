/*
 * Nests the recommendation-block enum inside EventType; each entry pairs an event name with its
 * error event name and a block id path.
 */
package ru.telbevia.domain.models.analytic.properties

class EventType {
    /**
     * In each entry, errorType is type with an "error_" prefix, and every blockId starts with
     * "And/".
     */
    enum class RecoBlock(val type: String, val errorType: String, val blockId: String) {
        YOU_SAW(
            "recblock_you_saw",
            "error_recblock_you_saw",
            "And/SearchHint/personalViewed"
        ),
        RECOMMEND_YOU(
            "recblock_recommend_you",
            "error_recblock_recommend_you",
            "And/SearchHint/personalRecommendations"
        ),
        NOVELTIES(
            "recblock_novelties",
            "error_recblock_novelties",
            "And/SearchHint/latest"
        ),
        YOU_LIKE_IT(
            "recblock_you_like_it",
            "error_recblock_you_like_it",
            "And/Search/emptySearch"
        ),
        RECBLOCK_WE_RECOMMEND(
            "recblock_we_recommend",
            "error_recblock_we_recommend",
            "And/Search/personalComposite"
        )
    }
}
