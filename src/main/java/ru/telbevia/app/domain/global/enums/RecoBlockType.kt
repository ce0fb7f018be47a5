/*
 * Recommendation block kinds, each carrying a camelCase query string.
 */
package ru.telbevia.app.domain.global.enums

enum class RecoBlockType(val query: String) {
    SEARCH_HINT("searchHint"),
    EMPTY_SEARCH("emptySearch"),
    PERSONAL_RECOMMENDATIONS("personalRecommendations")
}
